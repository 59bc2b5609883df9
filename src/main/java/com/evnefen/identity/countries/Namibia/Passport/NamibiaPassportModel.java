/*
 * Holds the values read from a Namibia passport's machine-readable zone and the crop offsets for
 * its layout. fromTD3Model copies an IdCardRecord into it in one pass. Name, number, nationality
 * and date fields go to inherited PassportModel setters, and the MRZ lines, optional data and
 * check digits go to fields here. Values are stored as given and never checked, so an unfilled
 * model has null strings and zero check digits.
 */
package com.evnefen.identity.countries.Namibia.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class NamibiaPassportModel extends PassportModel {

    // MRZ data
    public String mrzLine1;
    public String mrzLine2;
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    /**
     * Filled from the record's issuingOffice field, with its check digit taken from rsaIndex.
     */
    public String optionalData;
    public int optionalDataCheckDigit;
    /**
     * Like the other check digits, stored as given and never verified in this class.
     */
    public int compositeCheckDigit;

    public NamibiaPassportModel() {
    }

    /**
     * Each target is paired with a record field of a different name, for example names into
     * mrzLine2, cardNumber into the names and countryOfBirth into the issuing country code, so any
     * change to the record must be mirrored here. A null record throws NullPointerException before
     * anything is set.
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
        this.setOptionalData(td3Models.issuingOffice);
        this.setOptionalDataCheckDigit(td3Models.rsaIndex);
        this.setCompositeCheckDigit(td3Models.checksum);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Identical to the Mozambique values, and passed to CropOffsets by position as top,
        // bottom, right and MRZ height.
        double TOP_MARGIN = 0.5;
        double BOTTOM_MARGIN = 1.4;
        double RIGHT_MARGIN = 5.5;
        double MRZ_HEIGHT = 4.0;
        return new CropOffsets(TOP_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN, MRZ_HEIGHT);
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

    public String getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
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

    /**
     * Pure delegation to PassportModel with no extra handling.
     */
    @Override
    public void setDocumentImages(Bitmap fullFrame, Rect idRect) {
        super.setDocumentImages(fullFrame, idRect);
    }

}
