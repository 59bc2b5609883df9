/*
 * Holds the data read from a TD3 machine-readable passport zone for one passport layout, extending
 * the shared PassportModel fields. fromTD3Model copies an IdCardRecord into it once. Inherited
 * setters take the common passport details, and this class keeps the MRZ lines, the optional data
 * and the check digits in its own public fields. getCropOffsets returns this layout's fixed crop
 * offsets, and the accessors return the stored values as they are.
 */
package com.evnefen.identity.countries.Mauritius.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class MauritiusPassportModel extends PassportModel {

    /**
     * Raw MRZ lines kept verbatim from the record, with no parsing or validation here.
     */
    public String mrzLine1;
    public String mrzLine2;
    public int compositeCheckDigit;

    /**
     * Filled from the record's issuingOffice value, and its check digit from rsaIndex.
     */
    public String optionalData;
    public int optionalDataCheckDigit;

    /**
     * Stored as given; no check-digit calculation or verification happens in this class.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;

    /**
     * Record field names do not match the targets, for example surname feeds mrzLine1 and
     * cardNumber feeds the names, so edits to IdCardRecord must preserve this mapping. Each of
     * this class's eight fields is set on every call.
     */
    public void fromTD3Model(IdCardRecord data){
        setMrzLine1(data.surname);
        setMrzLine2(data.names);
        setPassportType(data.nationality);
        setIssuingCountryCode(data.countryOfBirth);
        setSurname(data.citizenship);
        setNames(data.cardNumber);
        setPassportNumber(data.rsaCode);
        setPassportNumberCheckDigit(data.birthCount);
        setNationality(data.countryCode);
        setDateOfBirth(data.dateOfBirth);
        setDateOfBirthCheckDigit(data.birthSerial);
        setSex(data.sex);
        setDateOfExpiry(data.dateIssued);
        setDateOfExpiryCheckDigit(data.issueSerial);
        setOptionalData(data.issuingOffice);
        setOptionalDataCheckDigit(data.rsaIndex);
        setCompositeCheckDigit(data.checksum);
    }

    @Override
    public CropOffsets getCropOffsets(){
        // Constant offsets for this layout that differ from the Malawi passport's values.
        return new CropOffsets(0.4d, 1.1d, 5.3d, 4.0d);
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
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

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        // Pure delegation to the parent implementation.
        super.setDocumentImages(documentImage, rect);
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
