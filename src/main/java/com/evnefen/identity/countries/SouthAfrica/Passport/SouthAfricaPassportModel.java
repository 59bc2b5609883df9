/*
 * Models a South African passport by adding its own identity-number fields, the two MRZ lines and
 * five check digits to what PassportModel keeps. Data enters through
 * setIdentityNumber(PassportData), which fills the identity-number fields, and fromTD3Model, which
 * copies a whole IdCardRecord into the MRZ lines, the inherited passport fields and the check
 * digits. Getters return the stored values unchanged. Unlike the ID card model, setDocumentImages
 * is left entirely to the superclass, and getCropOffsets only supplies this document's fixed
 * values.
 */
package com.evnefen.identity.countries.SouthAfrica.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.PassportModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;
import unnamed.PassportData;

@Keep
public class SouthAfricaPassportModel extends PassportModel {

    /**
     * Own field, set only by setIdentityNumber(PassportData) and read by getIdentityNumber; null
     * until that call.
     */
    public String identityNumber;
    public int identityNumberADigit;
    public int identityNumberCheckDigit;
    public CitizenshipType identityNumberCitizenship;
    public Date identityNumberDateOfBirth;
    public Sex identityNumberSex;

    public String mrzLine1;
    public String mrzLine2;
    /**
     * These check digits stay 0 until fromTD3Model or their setters run, so reading 0 does not
     * show whether a value was ever set.
     */
    public int identityNumberPassportCheckDigit;
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public int compositeCheckDigit;

    public String getIdentityNumber() {
        return identityNumber;
    }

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

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public int getIdentityNumberPassportCheckDigit() {return identityNumberPassportCheckDigit;}

    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    /**
     * Unlike the green book and ID card models, name is stored in this class's own identityNumber
     * field instead of going to an inherited setter; a null argument throws NullPointerException
     * before any field changes.
     */
    public void setIdentityNumber(PassportData principalFields) {
        this.identityNumber = principalFields.name;
        this.identityNumberADigit = principalFields.expiryDay;
        this.identityNumberCheckDigit = principalFields.expiryMonth;
        this.identityNumberCitizenship = principalFields.citizenship;
        this.identityNumberDateOfBirth = principalFields.dateOfBirth;
        this.identityNumberSex = principalFields.sex;
    }

    public void fromTD3Model(IdCardRecord td3Model) {

        this.setMrzLine1(td3Model.surname);
        this.setMrzLine2(td3Model.names);
        this.setPassportType(td3Model.nationality);
        this.setIssuingCountryCode(td3Model.countryOfBirth);
        this.setSurname(td3Model.citizenship);
        this.setNames(td3Model.cardNumber);
        this.setPassportNumber(td3Model.rsaCode);
        this.setPassportNumberCheckDigit(td3Model.birthCount);
        this.setNationality(td3Model.countryCode);
        this.setDateOfBirth(td3Model.dateOfBirth);
        this.setDateOfBirthCheckDigit(td3Model.birthSerial);
        this.setSex(td3Model.sex);
        this.setDateOfExpiry(td3Model.dateIssued);
        this.setDateOfExpiryCheckDigit(td3Model.issueSerial);
        this.setIdentityNumberPassportCheckDigit(td3Model.rsaIndex);
        this.setCompositeCheckDigit(td3Model.checksum);
    }

    @Override
    public void setSurname(String surname) {
        super.setSurname(surname);
    }

    @Override
    public void setNames(String names) {
        super.setNames(names);
    }

    @Override
    public void setPassportNumber(String passportNumber) {
        super.setPassportNumber(passportNumber);
    }

    @Override
    public void setNationality(String nationality) {
        super.setNationality(nationality);
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    @Override
    public void setPassportType(String passportType) {
        super.setPassportType(passportType);
    }

    @Override
    public void setIssuingCountryCode(String issuingCountryCode) {
        super.setIssuingCountryCode(issuingCountryCode);
    }

    @Override
    public void setSex(Sex sex) {
        super.setSex(sex);
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    /**
     * Writes identityNumberPassportCheckDigit; despite the parameter's name, the
     * passportNumberCheckDigit field is left untouched.
     */
    public void setIdentityNumberPassportCheckDigit(int passportNumberCheckDigit) {this.identityNumberPassportCheckDigit = passportNumberCheckDigit;}

    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    @Override
    public void setDateOfExpiry(Date dateOfExpiry) {
        super.setDateOfExpiry(dateOfExpiry);
    }

    @Override
    public void setDocumentImages(Bitmap originalImage, Rect faceRect) {
        super.setDocumentImages(originalImage, faceRect);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Returns a new CropOffsets with this passport's fixed values on every call.
        return new CropOffsets(0.5, 1.15, 5.0, 3.60); // Defaults
    }

}
