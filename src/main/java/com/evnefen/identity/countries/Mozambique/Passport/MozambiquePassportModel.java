/*
 * Holds the values read from a Mozambique passport's machine-readable zone and the crop offsets
 * for its layout. fromTD3Model fills the whole model in one pass from an IdCardRecord. Fields
 * inherited from PassportModel are set through their setters, while the MRZ lines, check digits
 * and identity number are stored here. No value is checked, so before that call the strings are
 * null and the check digits are 0.
 */
package com.evnefen.identity.countries.Mozambique.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class MozambiquePassportModel extends PassportModel {

    // MRZ data
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits are plain ints copied from the record; this class never recomputes or compares
     * them.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public String identityNumber;
    public int identityNumberCheckDigit;
    public int compositeCheckDigit;

    public MozambiquePassportModel() {
    }

    /**
     * The record's field names do not match the values they feed, so this pairing alone decides
     * the mapping: surname becomes mrzLine1, citizenship becomes the surname, rsaCode the passport
     * number and dateIssued the expiry date. A null record throws NullPointerException on the
     * first line.
     */
    public void fromTD3Model(IdCardRecord td3Models) {
        this.setMrzLine1(td3Models.surname);
        this.setMrzLine2(td3Models.names);
        this.setPassportType(td3Models.nationality);
        this.setIssuingCountryCode(td3Models.countryOfBirth);
        this.setSurname(td3Models.citizenship);
        this.setNames(td3Models.cardNumber);
        this.setPassportNumber(td3Models.rsaCode);
        this.setPassportNumberCheckDigit(td3Models.birthCount);
        this.setNationality(td3Models.countryCode);
        this.setDateOfBirth(td3Models.dateOfBirth);
        this.setDateOfBirthCheckDigit(td3Models.birthSerial);
        this.setSex(td3Models.sex);
        this.setDateOfExpiry(td3Models.dateIssued);
        this.setDateOfExpiryCheckDigit(td3Models.issueSerial);
        // issuingOffice and rsaIndex feed the identity number here, while the other passport
        // models put the same pair into optional data.
        this.setIdentityNumber(td3Models.issuingOffice);
        this.setIdentityNumberCheckDigit(td3Models.rsaIndex);
        this.setCompositeCheckDigit(td3Models.checksum);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Passed to CropOffsets by position as top, bottom, right and MRZ height; Namibia returns
        // the same four values.
        double TOP_MARGIN = 0.5;
        double BOTTOM_MARGIN = 1.4;
        double RIGHT_MARGIN = 5.5;
        double MRZ_HEIGHT = 4.0;
        return new CropOffsets(TOP_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN, MRZ_HEIGHT);
    }

    /**
     * Plain accessors with no checks; the fields are also public, so callers can bypass them.
     */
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

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public int getIdentityNumberCheckDigit() {
        return identityNumberCheckDigit;
    }

    public void setIdentityNumberCheckDigit(int identityNumberCheckDigit) {
        this.identityNumberCheckDigit = identityNumberCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    /**
     * Only forwards to PassportModel; this class adds no image handling.
     */
    @Override
    public void setDocumentImages(Bitmap fullFrame, Rect idRect) {
        super.setDocumentImages(fullFrame, idRect);
    }

}
