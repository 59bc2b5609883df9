/*
 * Extends DocumentModel with a second side: front and back result strings, a back image and the
 * file path it is saved to, plus a manual-capture flag. saveImages lets the base class save its
 * images first, then writes the back image to storage and records the absolute path of the saved
 * file. Crop offsets use 10000.0 in all four positions.
 */
package com.evnefen.identity.countries.Generic.IDCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.io.File;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

/**
 * Model for a generic ID card with front and back results.
 */
@Keep
public class GenericIDCardModel extends DocumentModel {

    public String frontResults, backResults;
    /**
     * Kept separate from the base document image; saveImages saves it on its own and stores the
     * result in documentBackImagePath.
     */
    public Bitmap documentBackImage;
    public String documentBackImagePath;
    /**
     * Written through setIsManualCapture and read through isManualCapture; it is false until set.
     */
    public boolean manualCapture;

    public String getFrontResults() {
        return frontResults;
    }

    public void setFrontResults(String frontResults) {
        this.frontResults = frontResults;
    }

    public String getBackResults() {
        return backResults;
    }

    public void setBackResults(String backResults) {
        this.backResults = backResults;
    }

    public Bitmap getDocumentBackImage() {
        return documentBackImage;
    }

    public void setDocumentBackImage(Bitmap documentBackImage) {
        this.documentBackImage = documentBackImage;
    }

    public String getDocumentBackImagePath() {
        return documentBackImagePath;
    }

    public void setDocumentBackImagePath(String documentBackImagePath) {
        this.documentBackImagePath = documentBackImagePath;
    }

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        super.setDocumentImages(documentImage, rect);
    }

    @Override
    public void saveImages(Context context) {
        // The base save runs outside the try block, so a failure there reaches the caller before
        // the back image is tried.
        super.saveImages(context);

        // Any exception in this block, including one from saveBitmap, is caught and dropped. The
        // caller gets no signal, and documentBackImagePath keeps its earlier value.
        try {
            File saveBackImage = null;
            // With no back image, nothing is saved and the path stays as it was, null if it was
            // never set.
            if (getDocumentBackImage() != null) {
                saveBackImage = BitmapCropper.saveBitmap(context, getDocumentBackImage(), "EvnefenIdentityDocumentImages");
            }
            // The path is updated only when saveBitmap returns a file, so a null return also
            // leaves the old path in place.
            if (saveBackImage != null) {
                setDocumentBackImagePath(saveBackImage.getAbsolutePath());
            }
        } catch (Exception e) {
        }
    }

    public boolean isManualCapture() {
        return manualCapture;
    }

    public void setIsManualCapture(boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(10000.0, 10000.0, 10000.0, 10000.0);
    }

}
