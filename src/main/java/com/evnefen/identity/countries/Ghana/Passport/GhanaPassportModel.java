/*
 * Holds the fields of one scanned Ghanaian passport on top of PassportModel: two MRZ text lines
 * and four integer check digits. Unlike the Ethiopian and generic models, it keeps no optional
 * data field and no optional-data check digit. fromTD3Model fills this state from an IdCardRecord
 * using the same positional mapping but skips that pair. getCropOffsets supplies its own fixed
 * crop values.
 */
package com.evnefen.identity.countries.Ghana.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

/**
 * Model for Ghana Passport
 */
@Keep
public class GhanaPassportModel extends PassportModel {

    public String mrzLine1;
    public String mrzLine2;
    /**
     * Four check digits rather than five; each defaults to 0 until fromTD3Model or its setter
     * writes it.
     */
    public int passportNumberCheckDigit, dateOfBirthCheckDigit, dateOfExpiryCheckDigit, compositeCheckDigit;

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        // Only forwards to the base class, so image handling is exactly PassportModel's.
        super.setDocumentImages(documentImage, rect);
    }

    /**
     * Copies one TD3 record into this model, with the same positional mapping as the other
     * passport models. A null record throws NullPointerException.
     */
    public void fromTD3Model(IdCardRecord idCardRecord) {
        // Fields map by position, not by name: surname becomes mrzLine1 and names becomes
        // mrzLine2. This order has to stay aligned with the other passport models if the record
        // changes.
        setMrzLine1(idCardRecord.surname);
        setMrzLine2(idCardRecord.names);
        setPassportType(idCardRecord.nationality);
        setIssuingCountryCode(idCardRecord.countryOfBirth);
        setSurname(idCardRecord.citizenship);
        setNames(idCardRecord.cardNumber);
        setPassportNumber(idCardRecord.rsaCode);
        // The check digit is copied as a plain int, for example birthCount into
        // passportNumberCheckDigit, with no range check.
        setPassportNumberCheckDigit(idCardRecord.birthCount);
        setNationality(idCardRecord.countryCode);
        setDateOfBirth(idCardRecord.dateOfBirth);
        setDateOfBirthCheckDigit(idCardRecord.birthSerial);
        setSex(idCardRecord.sex);
        // The expiry date is taken from dateIssued and its check digit from issueSerial.
        setDateOfExpiry(idCardRecord.dateIssued);
        setDateOfExpiryCheckDigit(idCardRecord.issueSerial);
        // The composite digit comes straight after the expiry digit; issuingOffice and rsaIndex
        // are never read here.
        setCompositeCheckDigit(idCardRecord.checksum);
    }

    /**
     * crop offset config for scanned image
     */
    @Override
    public CropOffsets getCropOffsets() {
        // Builds a new CropOffsets on every call from four fixed values passed in order; all four
        // differ from the Ethiopian and generic passport values.
        return new CropOffsets(0.4, 1.1, 5.3, 4.0);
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

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

}
