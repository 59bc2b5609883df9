/*
 * Holds the data read from a Kenyan passport's two-line TD3 machine-readable zone and the crop
 * offsets for its image. fromTD3Model fills it from an IdCardRecord, copying each record field
 * into one setter by a fixed pairing. The MRZ lines, check digits and optional data stay in this
 * class's fields, and the rest go to PassportModel.
 */
package com.evnefen.identity.countries.Kenya.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class KenyaPassportModel extends PassportModel {
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits hold the record's int values unchanged; no method here verifies them.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public String optionalData;
    public int optionalDataCheckDigit;
    public int compositeCheckDigit;

    /**
     * The record's field names do not match their targets. For example, surname becomes mrzLine1,
     * rsaCode becomes the passport number, dateIssued becomes the expiry date and checksum becomes
     * the composite check digit. Nothing is validated or recomputed, and a null record throws
     * NullPointerException on the first line before anything is set.
     */
    public void fromTD3Model(IdCardRecord td3MrzRecord) {
        setMrzLine1(td3MrzRecord.surname);
        setMrzLine2(td3MrzRecord.names);
        setPassportType(td3MrzRecord.nationality);
        setIssuingCountryCode(td3MrzRecord.countryOfBirth);
        setSurname(td3MrzRecord.citizenship);
        setNames(td3MrzRecord.cardNumber);
        setPassportNumber(td3MrzRecord.rsaCode);
        setPassportNumberCheckDigit(td3MrzRecord.birthCount);
        setNationality(td3MrzRecord.countryCode);
        setDateOfBirth(td3MrzRecord.dateOfBirth);
        setDateOfBirthCheckDigit(td3MrzRecord.birthSerial);
        setSex(td3MrzRecord.sex);
        setDateOfExpiry(td3MrzRecord.dateIssued);
        setDateOfExpiryCheckDigit(td3MrzRecord.issueSerial);
        setOptionalData(td3MrzRecord.issuingOffice);
        setOptionalDataCheckDigit(td3MrzRecord.rsaIndex);
        setCompositeCheckDigit(td3MrzRecord.checksum);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed values, built fresh on each call; the Lesotho passport model uses the same first
        // two values but larger third and fourth ones.
        return new CropOffsets(0.4, 1.1, 4.5, 3.4);
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public String getOptionalData() {
        return optionalData;
    }

    public int getOptionalDataCheckDigit() {
        return optionalDataCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) {
        this.optionalDataCheckDigit = optionalDataCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect croppedDocumentImageRect) {
        super.setDocumentImages(documentImage, croppedDocumentImageRect);
    }
}
