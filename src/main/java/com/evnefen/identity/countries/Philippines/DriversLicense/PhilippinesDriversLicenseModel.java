/*
 * Holds the fields read from a Philippine driver's licence on top of the DriversLicenseModel base,
 * and supplies fixed crop offsets for the front and back images. Values go in through the public
 * fields or the setters and come out through matching getters, with no checks, so null stays null.
 * The licence number is the one value with no field here: it lives in the base class. The image
 * overrides pass straight to the superclass.
 */
package com.evnefen.identity.countries.Philippines.DriversLicense;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DriversLicenseModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class PhilippinesDriversLicenseModel extends DriversLicenseModel {
    public String names;
    public String lastName;
    public String nationality;
    public Sex sex;
    public Date dateOfBirth;
    public String address;
    public Date expirationDate;
    public String agencyCode;

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed offsets for the front image. A new CropOffsets is built on each call, so changing
        // the returned object does not affect later calls.
        return new CropOffsets(0.5, 1.3, 5, 3.2);
    }

    @Override
    public CropOffsets getBackCropOffsets() {
        // The back side has its own fixed values, separate from the front ones, so the two images
        // are cropped differently.
        return new CropOffsets(3, 5.5, 16.9, 10.9);
    }

    @Override
    public void setDocumentImages(@Nullable Bitmap documentFrontImage, @Nullable Rect frontImageROI) {
        // Delegates unchanged to the base class. The three back-image overrides below do the same
        // and add no behaviour.
        super.setDocumentImages(documentFrontImage, frontImageROI);
    }

    @Override
    public void setDocumentBackImages(@Nullable Bitmap documentBackImage, @Nullable Rect backImageROI) {
        super.setDocumentBackImages(documentBackImage, backImageROI);
    }

    @Override
    public void setDocumentBackImagePath(String documentBackImagePath) {
        super.setDocumentBackImagePath(documentBackImagePath);
    }

    @Override
    public void setDocumentBackImage(Bitmap documentBackImage) {
        super.setDocumentBackImage(documentBackImage);
    }

    /**
     * Reads and writes go to the base class's getLicenceNumber and setLicenceNumber, so both
     * spellings of the accessor see one stored value.
     */
    public String getLicenseNumber() {
        return super.getLicenceNumber();
    }

    public void setLicenseNumber(String licenseNumber) {
        super.setLicenceNumber(licenseNumber);
    }

    public String getNames() {
        return names;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public Sex getSex() {
        return sex;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }
}
