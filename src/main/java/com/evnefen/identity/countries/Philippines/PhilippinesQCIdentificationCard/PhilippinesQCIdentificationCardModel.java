/*
 * Carries the data read from a two-sided card: text and date fields, a sex value, a manual-capture
 * flag, and a back image alongside the front image that DocumentModel manages. The back bitmap is
 * set through setDocumentBackImage or either setDocumentBackImages overload. saveImages first lets
 * the base class save its images, then writes the back bitmap to storage and records its absolute
 * path. So documentBackImagePath is filled only after saveImages runs with a non-null back image,
 * unless setDocumentBackImagePath was called directly.
 */
package com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.io.File;
import java.util.Date;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

@Keep
public class PhilippinesQCIdentificationCardModel extends DocumentModel {
    public String qcReferenceNumber;
    public String fullName;
    public String address;
    public Date dateOfBirth;
    public Sex sex;
    public String bloodType;
    public String disabilityType;
    public String civilStatus;
    public String citizenType;
    public Date dateIssued;
    public Date validUntil;
    /**
     * This bitmap stays in memory after saveImages, which only adds the path below and does not
     * clear it.
     */
    public Bitmap documentBackImage;
    /**
     * Absolute path of the saved back image. It stays null until saveImages succeeds or
     * setDocumentBackImagePath is called.
     */
    public String documentBackImagePath;
    /**
     * Defaults to false. No method here reads it other than isManualCapture.
     */
    public boolean manualCapture;

    @Override
    public CropOffsets getCropOffsets() {
        // A new instance with this card's constants is returned on each call.
        return new CropOffsets(0.5, 1.3, 5, 3.2);
    }

    public void setQcReferenceNumber(String qcReferenceNumber) {
        this.qcReferenceNumber = qcReferenceNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setDisabilityType(String disabilityType) {
        this.disabilityType = disabilityType;
    }

    public void setCivilStatus(String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public void setCitizenType(String citizenType) {
        this.citizenType = citizenType;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setDocumentBackImage(Bitmap documentBackImage) {
        this.documentBackImage = documentBackImage;
    }

    public void setManualCapture(boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    public String getQcReferenceNumber() {
        return qcReferenceNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public Sex getSex() {
        return sex;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getDisabilityType() {
        return disabilityType;
    }

    public String getCivilStatus() {
        return civilStatus;
    }

    public String getCitizenType() {
        return citizenType;
    }

    public Date getDateIssued() {
        return dateIssued;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public Bitmap getDocumentBackImage() {
        return documentBackImage;
    }

    public String getDocumentBackImagePath() {
        return documentBackImagePath;
    }

    public boolean isManualCapture() {
        return manualCapture;
    }

    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentRect) {
        super.setDocumentImages(documentFrontImage, documentRect);
    }

    /**
     * Has the same effect as setDocumentBackImage: it replaces the stored back bitmap without
     * saving it to storage.
     */
    public void setDocumentBackImages(Bitmap documentBackImage) {
        this.documentBackImage = documentBackImage;
    }

    /**
     * Routes through setDocumentBackImage, so both overloads end up writing the same field.
     */
    public void setDocumentBackImages(Bitmap documentBackImage, Rect documentRect) {
        this.setDocumentBackImage(documentBackImage);
    }

    @Override
    public void saveImages(Context context) {
        // The base class saves first, so its images are written even if saving the back image
        // fails afterwards.
        super.saveImages(context);

        // Any exception thrown while saving the back image is caught and dropped. saveImages
        // therefore does not throw from this block, and on failure the path keeps its previous
        // value.
        try {
            // backFile stays null when there is no back image, which leaves the stored path
            // unchanged.
            File backFile = null;

            if (getDocumentBackImage() != null) {
                // Saves the bitmap through BitmapCropper.saveBitmap under the given folder name. A
                // null return is handled like a missing image by the check below.
                backFile = BitmapCropper.saveBitmap(context, getDocumentBackImage(), "EvnefenIdentityDocumentImages");
            }

            if (backFile != null) {
                setDocumentBackImagePath(backFile.getAbsolutePath());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the path without checking that a file exists there.
     */
    public void setDocumentBackImagePath(String path) {
        this.documentBackImagePath = path;
    }
}
