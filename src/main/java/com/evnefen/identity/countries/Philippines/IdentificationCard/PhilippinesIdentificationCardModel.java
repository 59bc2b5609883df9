/*
 * Holds the fields read from a Philippine identification card and keeps the back-side image in its
 * own fields, because it extends plain DocumentModel. Either setDocumentBackImages overload stores
 * the back bitmap through setDocumentBackImage. After the base class has saved its images,
 * saveImages writes the back bitmap to a file and records that file's absolute path. The text
 * fields, dates and manual-capture flag are plain values that callers set with no checks.
 */
package com.evnefen.identity.countries.Philippines.IdentificationCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.io.File;
import java.util.Date;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

@Keep
public class PhilippinesIdentificationCardModel extends DocumentModel {
    public String lastName;
    public String middleName;
    public String givenNames;
    public Sex sex;
    public Date dateOfBirth;
    public String address;
    public Date dateOfIssued;
    /**
     * The back bitmap and its path live here rather than in the base class. documentBackImagePath
     * stays null until saveImages writes a file or a caller sets the path.
     */
    public Bitmap documentBackImage;
    public String documentBackImagePath;
    public String commonReferenceNumber;
    public String placeOfBirth;
    public String bloodType;
    public String maritalStatus;
    /**
     * Defaults to false until setManualCapture is called.
     */
    public boolean manualCapture;

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed front-image offsets, with a new instance returned on each call.
        return new CropOffsets(1, 1.5, 7.7, 4);
    }

    @Override
    public void setDocumentImages(@Nullable Bitmap documentFrontImage, @Nullable Rect frontImageROI) {
        super.setDocumentImages(documentFrontImage, frontImageROI);
    }

    /**
     * Both overloads store only the bitmap, through setDocumentBackImage, so passing null clears
     * any earlier back image.
     */
    public void setDocumentBackImages(@Nullable Bitmap documentBackImage) {
        setDocumentBackImage(documentBackImage);
    }

    public void setDocumentBackImages(@Nullable Bitmap documentBackImage, @Nullable Rect backImageROI) {
        setDocumentBackImage(documentBackImage);
    }

    @Override
    public void saveImages(Context context) {
        // The base images are saved first. The back image is written afterwards inside its own try
        // block, so an exception from that step does not reach the caller.
        super.saveImages(context);
        try {
            // With no back image, nothing is written and backImagePath is null. Otherwise
            // saveBitmap writes the bitmap using the context and the given name.
            File backImagePath = documentBackImage != null ? BitmapCropper.saveBitmap(context, getDocumentBackImage(), "EvnefenIdentityDocumentImages") : null;
            // A null result leaves documentBackImagePath at its earlier value, and so does any
            // exception, which the catch block drops.
            if (backImagePath != null) {
                setDocumentBackImagePath(backImagePath.getAbsolutePath());
            }
        } catch (Exception ignored) {

        }
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getGivenNames() {
        return givenNames;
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

    public Date getDateOfIssued() {
        return dateOfIssued;
    }

    public Bitmap getDocumentBackImage() {
        return documentBackImage;
    }

    public String getDocumentBackImagePath() {
        return documentBackImagePath;
    }

    public String getCommonReferenceNumber() {
        return commonReferenceNumber;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public boolean isManualCapture() {
        return manualCapture;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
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

    public void setDateOfIssued(Date dateOfIssued) {
        this.dateOfIssued = dateOfIssued;
    }

    public void setDocumentBackImage(Bitmap documentBackImage) {
        this.documentBackImage = documentBackImage;
    }

    public void setDocumentBackImagePath(String documentBackImagePath) {
        this.documentBackImagePath = documentBackImagePath;
    }

    public void setCommonReferenceNumber(String commonReferenceNumber) {
        this.commonReferenceNumber = commonReferenceNumber;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setManualCapture(boolean manualCapture) {
        this.manualCapture = manualCapture;
    }
}
