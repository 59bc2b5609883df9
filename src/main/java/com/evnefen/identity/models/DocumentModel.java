package com.evnefen.identity.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import java.io.File;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

/**
 * Holds the base properties of an acquired document.
 */
@Keep
public abstract class DocumentModel {
    public Bitmap documentImage;
    public Bitmap croppedDocumentImage;
    public Bitmap portraitImage;

    public String documentImagePath;
    public String croppedDocumentImagePath;
    public String portraitImagePath;

    /**
     * Gets a bitmap of the document.
     *
     * @return The bitmap of the document.
     */
    public Bitmap getDocumentImage() {
        return this.documentImage;
    }

    public void setDocumentImage(Bitmap image) {
        this.documentImage = image;
    }

    /**
     * Gets the path to the document in the local storage.
     *
     * @return The path to the document.
     */
    public String getDocumentImagePath() {
        return this.documentImagePath;
    }

    public void setDocumentImagePath(String path) {
        this.documentImagePath = path;
    }

    /**
     * Gets a bitmap of the cropped document.
     *
     * @return The bitmap of the cropped document.
     */
    public Bitmap getCroppedDocumentImage() {
        return this.croppedDocumentImage;
    }

    public void setCroppedDocumentImage(Bitmap image) {
        this.croppedDocumentImage = image;
    }

    /**
     * Gets the path to the cropped document in the local storage.
     *
     * @return The path to the cropped document.
     */
    public String getCroppedDocumentImagePath() {
        return this.croppedDocumentImagePath;
    }

    public void setCroppedDocumentImagePath(String path) {
        this.croppedDocumentImagePath = path;
    }

    /**
     * Gets a bitmap of the portrait image.
     *
     * @return The bitmap of the portrait image.
     */
    public Bitmap getPortraitImage() {
        return this.portraitImage;
    }

    public void setPortraitImage(Bitmap image) {
        this.portraitImage = image;
    }

    /**
     * Gets the path to the portrait image in the local storage.
     *
     * @return The path to the portrait image.
     */
    public String getPortraitImagePath() {
        return this.portraitImagePath;
    }

    public void setPortraitImagePath(String path) {
        this.portraitImagePath = path;
    }

    public abstract CropOffsets getCropOffsets();

    /**
     * Always stores the full bitmap. When crop offsets and a portrait rect are both present, it
     * derives the cropped document from the portrait rect and also crops the portrait. Otherwise
     * the full bitmap doubles as the cropped image.
     */
    public void setDocumentImages(Bitmap documentBitmap, Rect portraitRect) {
        setDocumentImage(documentBitmap);
        if (getCropOffsets() != null && portraitRect != null) {
            Rect croppedRect = getCroppedDocumentRect(portraitRect, getCropOffsets());
            setCroppedDocumentImage(BitmapCropper.crop(documentBitmap, croppedRect));

            // Pads the portrait by 12 pixels on every side, so (100,100,200,250) becomes
            // (88,88,212,262). This changes the caller's Rect in place. It runs after the document
            // crop so that crop is based on the unpadded rect.
            portraitRect.set(portraitRect.left - 12, portraitRect.top - 12, portraitRect.right + 12, portraitRect.bottom + 12);
            setPortraitImage(BitmapCropper.crop(documentBitmap, portraitRect));
        } else {
            setCroppedDocumentImage(documentBitmap);
        }
    }

    /**
     * Unlike the two-argument version, this leaves the cropped image as it was when neither rect
     * can be used.
     */
    public void setDocumentImages(Bitmap documentBitmap, Rect portraitRect, Rect mrzRect) {
        setDocumentImage(documentBitmap);
        if (getCropOffsets() != null && portraitRect != null) {
            Rect croppedRect = getCroppedDocumentRect(portraitRect, getCropOffsets());
            setCroppedDocumentImage(BitmapCropper.crop(documentBitmap, croppedRect));

            portraitRect.set(portraitRect.left - 12, portraitRect.top - 12, portraitRect.right + 12, portraitRect.bottom + 12);
            setPortraitImage(BitmapCropper.crop(documentBitmap, portraitRect));
        }
        // The MRZ rect is used only without a portrait rect, so a portrait-based crop always takes
        // precedence.
        if (getCropOffsets() != null && mrzRect != null && portraitRect == null) {
            Rect croppedRect = getCroppedDocumentRect(mrzRect, getCropOffsets());
            setCroppedDocumentImage(BitmapCropper.crop(documentBitmap, croppedRect));
        }
    }

    /**
     * Offsets are fractions of the anchor rect's size. For rect (100,50,300,150), which is 200 by
     * 100, offsets left 0.5, top 1, width 3 and height 2.5 give (0,-50,600,200). The int casts
     * truncate toward zero, and the result can be negative or larger than the bitmap.
     */
    public Rect getCroppedDocumentRect(Rect originalRect, CropOffsets cropOffsets) {
        int left = (int) (originalRect.left - (originalRect.width() * cropOffsets.left));
        int top = (int) (originalRect.top - (originalRect.height() * cropOffsets.top));
        int width = (int) (originalRect.width() * cropOffsets.width);
        int height = (int) (originalRect.height() * cropOffsets.height);
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Casts an instance of <T extends DocumentModel> to another model that conforms to T.
     *
     * @param <T>   Any model that conforms to <T extends DocumentModel>.
     * @param clazz The model to cast the instance to.
     * @return The model that the instance was cast to, or null if the cast fails.
     */
    public <T extends DocumentModel> T castToModel(Class<T> clazz) {
        // Returns null instead of throwing when this instance is not a T.
        try {
            return clazz.cast(this);
        } catch (ClassCastException ex) {
            return null;
        }
    }

    /**
     * The cast to T is unchecked, so a wrong T fails only where the caller uses the result.
     */
    public <T> T merge(T mergeTarget, int either) {
        BitmapCropper.mergeFields(this, mergeTarget, either);
        return (T) this;
    }

    /**
     * Saves each non-null bitmap to the same folder name and records its absolute path. Null
     * bitmaps leave their existing paths untouched. Any exception is swallowed.
     */
    public void saveImages(Context context) {
        try {
            File documentImagePath = null;
            File croppedDocumentImagePath = null;
            File portraitImagePath = null;

            if (this.getDocumentImage() != null) {
                documentImagePath = BitmapCropper.saveBitmap(context, this.getDocumentImage(), "ExampleIdentityDocumentImages");
            }

            if (this.getCroppedDocumentImage() != null) {
                croppedDocumentImagePath = BitmapCropper.saveBitmap(context, this.getCroppedDocumentImage(), "ExampleIdentityDocumentImages");
            }

            if (this.getPortraitImage() != null) {
                portraitImagePath = BitmapCropper.saveBitmap(context, this.getPortraitImage(), "ExampleIdentityDocumentImages");
            }

            // Paths are assigned only after every save has returned, so if any save throws, all
            // three paths stay as they were.
            if (documentImagePath != null) {
                this.setDocumentImagePath(documentImagePath.getAbsolutePath());
            }
            if (croppedDocumentImagePath != null) {
                this.setCroppedDocumentImagePath(croppedDocumentImagePath.getAbsolutePath());
            }
            if (portraitImagePath != null) {
                this.setPortraitImagePath(portraitImagePath.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
    }
}
