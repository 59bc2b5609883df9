/*
 * Holds a South African green book's identity-number details on top of the fields kept by
 * GreenBookModel. setIdentityNumber(PassportData) is the one method that fills the five public
 * identity-number fields, and their getters return them unchanged. The overridden setters pass
 * straight through to the superclass, and getCropOffsets supplies this document's fixed offsets.
 * Because the fields are public, other code can also write them directly without going through the
 * setter.
 */
package com.evnefen.identity.countries.SouthAfrica.GreenBook;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.GreenBookType;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.GreenBookModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.PassportData;

@Keep
public class SouthAfricaGreenBookModel extends GreenBookModel {

    /**
     * Filled only by setIdentityNumber(PassportData) in this class; before that call the ints read
     * 0 and the object fields null.
     */
    public int identityNumberADigit;
    public int identityNumberCheckDigit;
    public CitizenshipType identityNumberCitizenship;
    public Date identityNumberDateOfBirth;
    public Sex identityNumberSex;

    public int getIdentityNumberADigit() {
        return identityNumberADigit;
    }

    public int getIdentityNumberCheckDigit() {
        return identityNumberCheckDigit;
    }

    public CitizenshipType getIdentityNumberCitizenship() {
        return identityNumberCitizenship;
    }

    public Date getIdentityNumberDateOfBirth() {
        return identityNumberDateOfBirth;
    }

    public Sex getIdentityNumberSex() {
        return identityNumberSex;
    }

    /**
     * Passes name to the inherited String overload of setIdentityNumber, then copies expiryDay,
     * expiryMonth, citizenship, dateOfBirth and sex into the fields above in that order; a null
     * argument throws NullPointerException on the first field read, before anything changes.
     */
    public void setIdentityNumber(PassportData principalFields) {
        setIdentityNumber(principalFields.name);
        this.identityNumberADigit = principalFields.expiryDay;
        this.identityNumberCheckDigit = principalFields.expiryMonth;
        this.identityNumberCitizenship = principalFields.citizenship;
        this.identityNumberDateOfBirth = principalFields.dateOfBirth;
        this.identityNumberSex = principalFields.sex;
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Builds a new CropOffsets with the same four values on every call, so no instance is
        // shared between callers.
        return new CropOffsets(0.8D, 3.23D, 3.80D, 5.09D); // Defaults
    }

    @Override
    public void setSurname(String surname) {
        super.setSurname(surname);
    }

    @Override
    public void setFirstNames(String firstNames) {
        super.setFirstNames(firstNames);
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    @Override
    public void setBookType(GreenBookType bookType) {
        super.setBookType(bookType);
    }

    @Override
    public void setDocumentImages(Bitmap originalImage, Rect faceRect) {
        super.setDocumentImages(originalImage, faceRect);
    }

    @Override
    public void setDateIssued(Date dateTimeIssued) {
        super.setDateIssued(dateTimeIssued);
    }

    @Override
    public void setCountryOfBirth(String countryOfBirth) {
        super.setCountryOfBirth(countryOfBirth);
    }
}
