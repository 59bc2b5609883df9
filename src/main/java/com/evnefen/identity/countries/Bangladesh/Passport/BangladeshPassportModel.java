/*
 * Holds two-line machine-readable passport data as a PassportModel subclass, adding the raw lines,
 * optional data and five check digits. fromTD3Model fills everything at once from an IdCardRecord,
 * partly through inherited setters, and the getters and setters then read or replace single
 * values.
 */
package com.evnefen.identity.countries.Bangladesh.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class BangladeshPassportModel extends PassportModel {
    /**
     * These fields are public and also have setters, so both paths write the same state and
     * neither checks the value.
     */
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits are plain ints and read 0 until fromTD3Model or a setter assigns them.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public String optionalData;
    public int optionalDataCheckDigit;
    public int compositeCheckDigit;


    /**
     * Copies the record field by field with no null checks, so a null record throws
     * NullPointerException on the first read. The pairing is set by this list, not by matching
     * names: for example, the record's surname becomes mrzLine1, rsaCode the passport number and
     * dateIssued the date of expiry. Calling it again overwrites every field listed.
     */
    public void fromTD3Model(IdCardRecord idCardRecord) {
        setMrzLine1(idCardRecord.surname);
        setMrzLine2(idCardRecord.names);
        setPassportType(idCardRecord.nationality);
        setIssuingCountryCode(idCardRecord.countryOfBirth);
        setSurname(idCardRecord.citizenship);
        setNames(idCardRecord.cardNumber);
        setPassportNumber(idCardRecord.rsaCode);
        setPassportNumberCheckDigit(idCardRecord.birthCount);
        setNationality(idCardRecord.countryCode);
        setDateOfBirth(idCardRecord.dateOfBirth);
        setDateOfBirthCheckDigit(idCardRecord.birthSerial);
        setSex(idCardRecord.sex);
        setDateOfExpiry(idCardRecord.dateIssued);
        setDateOfExpiryCheckDigit(idCardRecord.issueSerial);
        setOptionalData(idCardRecord.issuingOffice);
        setOptionalDataCheckDigit(idCardRecord.rsaIndex);
        setCompositeCheckDigit(idCardRecord.checksum);

    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    /**
     * Builds a new CropOffsets on every call from four fixed values; neither the image nor the
     * record affects them.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(0.4, 1.1, 5.3, 4.0);
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public String getOptionalData() {
        return optionalData;
    }

    public int getOptionalDataCheckDigit() {
        return optionalDataCheckDigit;
    }

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    /**
     * Adds nothing of its own; the bitmap and rect pass straight to
     * PassportModel.setDocumentImages.
     */
    @Override
    public void setDocumentImages(Bitmap bitmap, Rect rect) {
        super.setDocumentImages(bitmap, rect);
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) {
        this.optionalDataCheckDigit = optionalDataCheckDigit;
    }

    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }
}
