/*
 * Extends PassportModel with the two MRZ text lines and four integer check digits, and fills
 * itself from an IdCardRecord through fromTD3Model. The common passport fields go through the
 * overridden setters, each of which delegates to PassportModel. As a result, values copied in
 * fromTD3Model end up in the base class, while the MRZ lines and check digits stay in this class.
 * The crop offsets are fixed.
 */
package com.evnefen.identity.countries.Philippines.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.PassportModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class PhilippinesPassportModel  extends PassportModel {
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits are plain ints, so each reads 0 until it is set, and no range check is made.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public int compositeCheckDigit;

    @Override
    public CropOffsets getCropOffsets() {
        // Fixed front-image offsets, with a new instance returned on each call.
        return new CropOffsets(0.5, 0.85, 4.35, 2.9);
    }

    @Override
    public void setDocumentImages(@Nullable Bitmap documentFrontImage, @Nullable Rect frontImageROI) {
        super.setDocumentImages(documentFrontImage, frontImageROI);
    }

    /**
     * Copies one record field into each passport field, with no null checks, so a null
     * idCardRecord throws NullPointerException at the first read. The mapping is fixed as written:
     * the MRZ lines take surname and names, the surname takes citizenship, the names take
     * cardNumber, the passport number takes rsaCode, and the expiry date takes dateIssued.
     */
    public void fromTD3Model(IdCardRecord idCardRecord) {
        //Line 1
        setMrzLine1(idCardRecord.surname);
        //Line 2
        setMrzLine2(idCardRecord.names);

        //Common
        setPassportType(idCardRecord.nationality);
        setIssuingCountryCode(idCardRecord.countryOfBirth);
        setSurname(idCardRecord.citizenship);
        setNames(idCardRecord.cardNumber);
        setPassportNumber(idCardRecord.rsaCode);
        // birthCount, birthSerial, issueSerial and checksum feed the four int check digits, so
        // those record fields must have types assignable to int.
        setPassportNumberCheckDigit(idCardRecord.birthCount);
        setNationality(idCardRecord.countryCode);
        setDateOfBirth(idCardRecord.dateOfBirth);
        setDateOfBirthCheckDigit(idCardRecord.birthSerial);
        setSex(idCardRecord.sex);
        setDateOfExpiry(idCardRecord.dateIssued);
        setDateOfExpiryCheckDigit(idCardRecord.issueSerial);
        setCompositeCheckDigit(idCardRecord.checksum);
    }

    // Line 1
    public String getMrzLine1() {
        return this.mrzLine1;
    }
    public void setMrzLine1(String mrzLine) {
        this.mrzLine1 = mrzLine;
    }

    // Line 2
    public String getMrzLine2() {
        return this.mrzLine2;
    }
    public void setMrzLine2(String mrzLine) {
        this.mrzLine2 = mrzLine;
    }

    //Passport Number Check Digit
    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }
    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    //Date of Birth Check Digit
    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }
    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    //Date of Expiry Check Digit
    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }
    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    //Composite Check Digit
    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }
    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }


    /**
     * The overrides from here down pass each value straight to PassportModel and add no behaviour.
     */
    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    @Override
    public void setDateOfExpiry(Date dateOfExpiry) {
        super.setDateOfExpiry(dateOfExpiry);
    }

    @Override
    public void setIssuingCountryCode(String issuingCountryCode) {
        super.setIssuingCountryCode(issuingCountryCode);
    }

    @Override
    public void setNames(String names) {
        super.setNames(names);
    }

    @Override
    public void setNationality(String nationality) {
        super.setNationality(nationality);
    }

    @Override
    public void setPassportNumber(String passportNumber) {
        super.setPassportNumber(passportNumber);
    }

    @Override
    public void setPassportType(String passportType) {
        super.setPassportType(passportType);
    }

    @Override
    public void setSex(Sex sex) {
        super.setSex(sex);
    }

    @Override
    public void setSurname(String surname) {
        super.setSurname(surname);
    }
}
