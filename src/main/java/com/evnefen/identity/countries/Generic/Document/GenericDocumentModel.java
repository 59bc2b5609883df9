/*
 * Stores the scan outcome of a generic document as one results string on top of DocumentModel.
 * Supplies crop offsets that use the same value, 1000.0, in all four positions.
 */
package com.evnefen.identity.countries.Generic.Document;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import unnamed.CropOffsets;

/**
 * Model for a generic document
 */
@Keep
public class GenericDocumentModel extends DocumentModel {

    /**
     * Public like its accessors, so writes through either route change the same string; it stays
     * null until set.
     */
    public String results;

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        super.setDocumentImages(documentImage, rect);
    }

    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(1000.0, 1000.0, 1000.0, 1000.0);
    }

}
