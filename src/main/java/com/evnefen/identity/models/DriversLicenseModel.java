package com.evnefen.identity.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import java.io.File;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

/**
 * Drivers License properties
 */
@Keep
public abstract class DriversLicenseModel extends DocumentModel {

    public String licenceNumber;

    public Bitmap documentBackImage;
    public String documentBackImagePath;

    /**
     * Gets the licence number.
     *
     * @return The licence number.
     */
    public String getLicenceNumber() {
        return this.licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public abstract CropOffsets getBackCropOffsets();

    /**
     * Gets a bitmap of the document back.
     *
     * @return The bitmap of the document back.
     */
    public Bitmap getDocumentBackImage() {
        return this.documentBackImage;
    }

    /**
     * Gets the path to the document back in the local storage.
     *
     * @return The path to the document back.
     */
    public String getDocumentBackImagePath() {
        return documentBackImagePath;
    }

    public void setDocumentBackImagePath(String documentBackImagePath) {
        this.documentBackImagePath = documentBackImagePath;
    }

    public void setDocumentBackImage(Bitmap image) {
        this.documentBackImage = image;
    }

    /**
     * Only stores the back bitmap. The MRZ rect and back crop offsets are not used here, so no
     * cropped back image is produced.
     */
    public void setDocumentBackImages(Bitmap documentBitmap, Rect mrzRect) {
        setDocumentBackImage(documentBitmap);
    }

    /**
     * The front images are saved first. The base method swallows its own failures, so the back
     * image is still attempted. The back path is set only when a file was returned.
     */
    @Override
    public void saveImages(Context context) {
        super.saveImages(context);
        try {
            File documentBackImagePath = null;

            if (this.getDocumentBackImage() != null) {
                documentBackImagePath = BitmapCropper.saveBitmap(context, this.getDocumentBackImage(), "ExampleIdentityDocumentImages");
            }

            if (documentBackImagePath != null) {
                this.setDocumentBackImagePath(documentBackImagePath.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
    }
}
