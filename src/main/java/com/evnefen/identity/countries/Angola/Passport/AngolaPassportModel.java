/*
 * Holds the values read from an Angolan passport: two MRZ lines, optional data and five integer
 * check digits, on top of the PassportModel fields. fromTD3Model fills all of them in one pass
 * from an IdCardRecord, and the class also supplies fixed crop offsets and forwards document
 * images unchanged to PassportModel.
 */
package com.evnefen.identity.countries.Angola.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

/**
 * This object represents the document model for an Angolan passport.
 */

@Keep
public class AngolaPassportModel extends PassportModel {
    /**
     * Plain values with no validation; the check-digit ints read 0 until set.
     */
    public String mrzLine1;
    public String mrzLine2;
    public String optionalData;
    public int compositeCheckDigit;
    public int optionalDataCheckDigit;
    public int dateOfExpiryCheckDigit;
    public int dateOfBirthCheckDigit;
    public int passportNumberCheckDigit;

    /**
     * Copies each IdCardRecord field into exactly one setter, paired as listed here: for example
     * td3Model.surname goes to mrzLine1, td3Model.rsaCode to the passport number and
     * td3Model.checksum to compositeCheckDigit. Nothing is checked, and null strings are stored as
     * given.
     */
    public void fromTD3Model(IdCardRecord td3Model)
    {
        setMrzLine1(td3Model.surname);
        setMrzLine2(td3Model.names);
        setPassportType(td3Model.nationality);
        setIssuingCountryCode(td3Model.countryOfBirth);
        setSurname(td3Model.citizenship);
        setNames(td3Model.cardNumber);
        setPassportNumber(td3Model.rsaCode);
        setPassportNumberCheckDigit(td3Model.birthCount);
        setNationality(td3Model.countryCode);
        setDateOfBirth(td3Model.dateOfBirth);
        setDateOfBirthCheckDigit(td3Model.birthSerial);
        setSex(td3Model.sex);
        setDateOfExpiry(td3Model.dateIssued);
        setDateOfExpiryCheckDigit(td3Model.issueSerial);
        setOptionalData(td3Model.issuingOffice);
        setOptionalDataCheckDigit(td3Model.rsaIndex);
        setCompositeCheckDigit(td3Model.checksum);
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public String getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    public int getOptionalDataCheckDigit() {
        return optionalDataCheckDigit;
    }

    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) {
        this.optionalDataCheckDigit = optionalDataCheckDigit;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    /**
     * Builds a new CropOffsets with the same four fixed values on every call, replacing the
     * superclass offsets for this document.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(0.4, 1.1, 5.3, 4.0);
    }

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public void setPassportNumberCheckDigit(int passportNumberCheckDigit){
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    /**
     * Adds nothing to the superclass behaviour; it only forwards both arguments.
     */
    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentCropRegion) {
        super.setDocumentImages(documentFrontImage, documentCropRegion);
    }

}
