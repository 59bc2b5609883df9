package com.evnefen.identity.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;

import java.io.File;
import java.util.Date;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;

/**
 * ID Card properties
 */
@Keep
public abstract class IDCardModel extends DocumentModel {

    public String identityNumber;
    public Date dateOfBirth;
    public String fullName;
    public String nationality;
    public Sex sex;

    /**
     * Back-side images and paths parallel the inherited front-side ones and are saved alongside
     * them.
     */
    public Bitmap documentBackImage;
    public Bitmap croppedDocumentBackImage;
    public Bitmap portraitBackImage;

    public String documentBackImagePath;
    public String croppedDocumentBackImagePath;
    public String portraitBackImagePath;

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
        return this.documentBackImagePath;
    }

    public void setDocumentBackImagePath(String path) {
        this.documentBackImagePath = path;
    }

    /**
     * Gets a bitmap of the cropped document back.
     *
     * @return The bitmap of the cropped document back.
     */
    public Bitmap getCroppedDocumentBackImage() {
        return this.croppedDocumentBackImage;
    }

    /**
     * Gets the path to the cropped document back in the local storage.
     *
     * @return The path to the cropped document back.
     */
    public String getCroppedDocumentBackImagePath() {
        return this.croppedDocumentBackImagePath;
    }

    public void setCroppedDocumentBackImagePath(String path) {
        this.croppedDocumentBackImagePath = path;
    }

    /**
     * Gets a bitmap of the portrait image on the document back.
     *
     * @return The bitmap of the portrait image.
     */
    public Bitmap getPortraitBackImage() {
        return portraitBackImage;
    }

    /**
     * Gets the path to the portrait image of the document back in the local storage.
     *
     * @return The path to the portrait image.
     */
    public String getPortraitBackImagePath() {
        return portraitBackImagePath;
    }

    public void setPortraitBackImagePath(String portraitBackImagePath) {
        this.portraitBackImagePath = portraitBackImagePath;
    }

    public void setPortraitBackImage(Bitmap portraitBackImage) {
        this.portraitBackImage = portraitBackImage;
    }

    /**
     * Gets the identity number of the acquired document.
     *
     * @return The identity number of the scanned document.
     */
    public String getIdentityNumber() {
        return this.identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    /**
     * Gets the date of birth of the acquired document.
     *
     * @return The date of birth of the scanned document.
     */
    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Gets the full name of the acquired document.
     *
     * @return The full name of the scanned document.
     */
    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Gets the nationality of the acquired document.
     *
     * @return The nationality of the scanned document.
     */
    public String getNationality() {
        return this.nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Gets the sex of the acquired document.
     *
     * @return The sex of the scanned document.
     */
    public Sex getSex() {
        return this.sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    /**
     * Offsets applied relative to the back portrait rect. When null, no back portrait or cropped
     * back image is produced.
     */
    public abstract CropOffsets getBackCropOffsets();

    /**
     * Offsets applied relative to the barcode rect, used only when no portrait rect is available.
     */
    public abstract CropOffsets getBackCropOffsetsUsingBarcode();

    /**
     * Unlike the front side, the back portrait is cropped from the raw rect with no 12-pixel
     * padding, and the caller's Rect is left unmodified. When offsets or the rect are missing, the
     * cropped back image keeps its previous value instead of falling back to the full bitmap.
     */
    public void setDocumentBackImages(Bitmap documentBitmap, Rect portraitRect) {
        setDocumentBackImage(documentBitmap);
        if (getBackCropOffsets() != null && portraitRect != null) {
            setPortraitBackImage(BitmapCropper.crop(documentBitmap, portraitRect));

            Rect croppedRect = getCroppedDocumentRect(portraitRect, getBackCropOffsets());
            setCroppedDocumentBackImage(BitmapCropper.crop(documentBitmap, croppedRect));
        }
    }

    /**
     * The portrait rect takes precedence. The barcode rect is consulted only when the portrait
     * rect is null. If a portrait rect is given but back offsets are null, the barcode rect is
     * ignored and nothing is cropped.
     */
    public void setDocumentBackImages(Bitmap documentBitmap, Rect portraitRect, Rect barcodeRect) {
        setDocumentBackImage(documentBitmap);
        if (getBackCropOffsets() != null && portraitRect != null) {
            setPortraitBackImage(BitmapCropper.crop(documentBitmap, portraitRect));

            Rect croppedRect = getCroppedDocumentRect(portraitRect, getBackCropOffsets());
            setCroppedDocumentBackImage(BitmapCropper.crop(documentBitmap, croppedRect));
        }
        // The barcode crop uses its own offsets, because the anchor rect has a different size and
        // position on the card than the portrait.
        if (portraitRect == null && barcodeRect != null) {
            Rect croppedRect = getCroppedDocumentRect(barcodeRect, getBackCropOffsetsUsingBarcode());
            setCroppedDocumentBackImage(BitmapCropper.crop(documentBitmap, croppedRect));
        }
    }

    public void setDocumentBackImage(Bitmap image) {
        this.documentBackImage = image;
    }

    /**
     * Front images are saved first by the base method. Back paths are assigned only after all
     * three back saves return, so a throw in any of them leaves every back path unchanged.
     */
    @Override
    public void saveImages(Context context) {
        super.saveImages(context);
        try {
            File documentBackImagePath = null;
            File croppedDocumentBackImagePath = null;
            File portraitBackImagePath = null;

            if (this.getDocumentBackImage() != null) {
                documentBackImagePath = BitmapCropper.saveBitmap(context, this.getDocumentBackImage(), "ExampleIdentityDocumentImages");
            }

            if (this.getCroppedDocumentBackImage() != null) {
                croppedDocumentBackImagePath = BitmapCropper.saveBitmap(context, this.getCroppedDocumentBackImage(), "ExampleIdentityDocumentImages");
            }

            if (this.getPortraitBackImage() != null) {
                portraitBackImagePath = BitmapCropper.saveBitmap(context, this.getPortraitBackImage(), "ExampleIdentityDocumentImages");
            }

            if (documentBackImagePath != null) {
                this.setDocumentBackImagePath(documentBackImagePath.getAbsolutePath());
            }
            if (croppedDocumentBackImagePath != null) {
                this.setCroppedDocumentBackImagePath(croppedDocumentBackImagePath.getAbsolutePath());
            }
            if (portraitBackImagePath != null) {
                this.setPortraitBackImagePath(portraitBackImagePath.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
    }

    public void setCroppedDocumentBackImage(Bitmap image) {
        this.croppedDocumentBackImage = image;
    }
}
