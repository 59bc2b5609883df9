/*
 * Carries the text and dates read from a Philippine firearms licence on a plain DocumentModel,
 * with one fixed set of front-image crop offsets and no back-image handling of its own. Each field
 * is public and also has a getter and setter that read or write it directly. There are no checks,
 * so null stays null and dates are kept exactly as given. Storing and saving images is left to the
 * base class.
 */
package com.evnefen.identity.countries.Philippines.FirearmsLicense;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class PhilippinesFirearmsLicenseModel  extends DocumentModel {
    public String fullName;
    public String qualification;
    public String address;
    public Date dateExpiry;
    /**
     * Unlike the other fields, this name starts with a capital letter, and the getter and setter
     * below use the same spelling. The setter can assign it without this because its parameter
     * differs only in the case of the first letter.
     */
    public String LicenseToOwnAndPossessFirearmNumber;
    public Date dateApproved;
    public String gunMake;
    public String gunModel;
    public String caliber;
    public String serialNumber;
    public String otherLicenses;

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed offsets for the front image only. A new instance is returned on each call.
        return new CropOffsets(1.1, 4.2, 12.1, 8);
    }

    @Override
    public void setDocumentImages(@Nullable Bitmap documentFrontImage, @Nullable Rect frontImageROI) {
        // Passes the image and its region straight to DocumentModel without change.
        super.setDocumentImages(documentFrontImage, frontImageROI);
    }

    public String getFullName() {
        return fullName;
    }

    public String getQualification() {
        return qualification;
    }

    public String getAddress() {
        return address;
    }

    public Date getDateExpiry() {
        return dateExpiry;
    }

    public String getLicenseToOwnAndPossessFirearmNumber() {
        return LicenseToOwnAndPossessFirearmNumber;
    }

    public Date getDateApproved() {
        return dateApproved;
    }

    public String getGunMake() {
        return gunMake;
    }

    public String getGunModel() {
        return gunModel;
    }

    public String getCaliber() {
        return caliber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getOtherLicenses() {
        return otherLicenses;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateExpiry(Date dateExpiry) {
        this.dateExpiry = dateExpiry;
    }

    public void setLicenseToOwnAndPossessFirearmNumber(String licenseToOwnAndPossessFirearmNumber) {
        LicenseToOwnAndPossessFirearmNumber = licenseToOwnAndPossessFirearmNumber;
    }

    public void setDateApproved(Date dateApproved) {
        this.dateApproved = dateApproved;
    }

    public void setGunMake(String gunMake) {
        this.gunMake = gunMake;
    }

    public void setGunModel(String gunModel) {
        this.gunModel = gunModel;
    }

    public void setCaliber(String caliber) {
        this.caliber = caliber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setOtherLicenses(String otherLicenses) {
        this.otherLicenses = otherLicenses;
    }
}
