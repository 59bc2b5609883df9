package com.evnefen.identity.countries.Ethiopia.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

/**
 * Model for Ethiopia Passport
 */
@Keep
public class EthiopiaPassportModel extends PassportModel {
    /**
     * Public fields mirror the getters below. fromTD3Model fills all of them, and until it runs
     * they stay null or 0.
     */
    public String mrzLine1;
    public String mrzLine2;
    public int passportNumberCheckDigit, dateOfBirthCheckDigit, dateOfExpiryCheckDigit, optionalDataCheckDigit, compositeCheckDigit;
    public String optionalData;

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        super.setDocumentImages(documentImage, rect);
    }

    /**
     * Copies one TD3 record into this model. Record fields are mapped by position, not by name:
     * rsaCode supplies the passport number check digit, countryCode the date of birth, sex the
     * date of expiry and rsaIndex the composite check digit. Keep this pairing if IdCardRecord
     * changes. A null record throws NullPointerException.
     */
    public void fromTD3Model(IdCardRecord idCardRecord) {
        setMrzLine1(idCardRecord.mrzLine1);
        setMrzLine2(idCardRecord.mrzLine2);
        setPassportType(idCardRecord.passportType);
        setIssuingCountryCode(idCardRecord.issuingCountryCode);
        setSurname(idCardRecord.surname);
        setNames(idCardRecord.names);
        setPassportNumber(idCardRecord.cardNumber);
        setPassportNumberCheckDigit(idCardRecord.rsaCode);
        setNationality(idCardRecord.birthCount);
        setDateOfBirth(idCardRecord.countryCode);
        setDateOfBirthCheckDigit(idCardRecord.dateOfBirth);
        setSex(idCardRecord.birthSerial);
        setDateOfExpiry(idCardRecord.sex);
        setDateOfExpiryCheckDigit(idCardRecord.dateIssued);
        setOptionalData(idCardRecord.issueSerial);
        setOptionalDataCheckDigit(idCardRecord.issuingOffice);
        setCompositeCheckDigit(idCardRecord.rsaIndex);
    }

    /**
     * crop offset config for scanned image
     */
    @Override
    public CropOffsets getCropOffsets() {
        // Differs from the generic TD3 offsets (0.4, 0.8, 4.7, 3.6) only in the first two values.
        return new CropOffsets(0.3, 1.2, 4.7, 3.6);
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

    public int getOptionalDataCheckDigit() {
        return optionalDataCheckDigit;
    }

    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) {
        this.optionalDataCheckDigit = optionalDataCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    public String getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

}
