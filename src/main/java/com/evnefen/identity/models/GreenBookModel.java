/*
 * Holds the values read from a green book as public fields with plain getters and setters, on top
 * of the image cropping and saving inherited from the document model. Concrete subclasses still
 * have to supply the crop offsets.
 */
package com.evnefen.identity.models;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.GreenBookType;

import java.util.Date;

@Keep
public abstract class GreenBookModel extends DocumentModel {

    public GreenBookType bookType;
    public String identityNumber;
    public String firstNames;
    public String surname;
    /**
     * Dates are kept by reference as passed in, so changing the Date object later also changes
     * this model.
     */
    public Date dateOfBirth;
    public String countryOfBirth;
    public Date dateIssued;

    public GreenBookType getBookType() {
        return this.bookType;
    }

    public String getIdentityNumber() {
        return this.identityNumber;
    }

    public String getFirstNames() {
        return this.firstNames;
    }

    public String getSurname() {
        return this.surname;
    }

    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getCountryOfBirth() {
        return this.countryOfBirth;
    }

    public Date getDateIssued() {
        return this.dateIssued;
    }

    public void setBookType(GreenBookType bookType) {
        this.bookType = bookType;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setFirstNames(String firstNames) {
        this.firstNames = firstNames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    /**
     * Adds no behaviour of its own. When crop offsets and a portrait rectangle are both present,
     * the parent crops the document and a portrait enlarged by 12 pixels on each side, widening
     * the caller's rectangle in place. Otherwise it uses the whole bitmap as the cropped image.
     */
    @Override
    public void setDocumentImages(Bitmap documentBitmap, Rect portraitRect) {
        super.setDocumentImages(documentBitmap, portraitRect);
    }
}
