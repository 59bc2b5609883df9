/*
 * Holds the data read from a TD3 machine-readable passport zone for one passport layout, on top of
 * the common passport fields inherited from PassportModel. fromTD3Model fills it from an
 * IdCardRecord in a single pass. The common fields go through inherited setters, while the MRZ
 * lines, the personal number and the check digits land in this class's own public fields.
 * getCropOffsets supplies this layout's fixed crop offsets, and the getters return the stored
 * values unchanged.
 */
package com.evnefen.identity.countries.Malawi.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class MalawiPassportModel extends PassportModel {

    /**
     * Raw MRZ text as copied from the record; nothing here parses, trims or validates it.
     */
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits are stored exactly as received and are never recomputed or compared against the
     * MRZ text in this class.
     */
    public int compositeCheckDigit;

    public String personalNumber;
    public int personalNumberCheckDigit;

    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;

    /**
     * Pairs record fields with setters whose names differ from them, for example mrzLine1 from
     * data.surname and passportNumber from data.rsaCode, so any change to IdCardRecord must keep
     * this exact pairing. All eight fields declared here are set on each call.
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
        setPersonalNumber(data.issuingOffice);
        setPersonalNumberCheckDigit(data.rsaIndex);
        setCompositeCheckDigit(data.checksum);
    }

    @Override
    public CropOffsets getCropOffsets(){
        // Fixed offsets for this layout; the Mauritius passport model uses different values, so
        // each country model carries its own set.
        return new CropOffsets(0.3d, 1.2d, 4.7d, 3.6d);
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

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public int getPersonalNumberCheckDigit() {
        return personalNumberCheckDigit;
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
        // Only delegates to PassportModel and adds no behaviour.
        super.setDocumentImages(documentImage, rect);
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

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setPersonalNumberCheckDigit(int personalNumberCheckDigit) {
        this.personalNumberCheckDigit = personalNumberCheckDigit;
    }
}
