/*
 * Holds the three text fields read from a Philippine Integrated Bar ID on a plain DocumentModel.
 * It uses public fields, plain getters and setters with no checks, and one fixed set of
 * front-image crop offsets.
 */
package com.evnefen.identity.countries.Philippines.IntegratedBarID;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evnefen.identity.models.DocumentModel;

import unnamed.CropOffsets;

@Keep
public class PhilippinesIntegratedBarIDModel  extends DocumentModel {
    public String fullName;
    public String integratedBarPhilippinesChapter;
    public String rollOfAttorneysNumber;

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed offsets for the front image, built anew on each call.
        return new CropOffsets(4.5, 1.1, 6, 4.1);
    }

    @Override
    public void setDocumentImages(@Nullable Bitmap documentFrontImage, @Nullable Rect frontImageROI) {
        // Delegates unchanged to DocumentModel.
        super.setDocumentImages(documentFrontImage, frontImageROI);
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntegratedBarPhilippinesChapter() {
        return integratedBarPhilippinesChapter;
    }

    public String getRollOfAttorneysNumber() {
        return rollOfAttorneysNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIntegratedBarPhilippinesChapter(String integratedBarPhilippinesChapter) {
        this.integratedBarPhilippinesChapter = integratedBarPhilippinesChapter;
    }

    public void setRollOfAttorneysNumber(String rollOfAttorneysNumber) {
        this.rollOfAttorneysNumber = rollOfAttorneysNumber;
    }
}
