/*
 * Holds the values read from a Pakistan passport's machine-readable zone and the crop offsets for
 * its layout. fromTD3Model copies one IdCardRecord into the model. Passport type, names, dates and
 * nationality go to inherited PassportModel setters, and the MRZ lines, optional data and check
 * digits go to fields here. The field mapping is the same as in the Namibia and Nigeria models.
 * Nothing is validated, so unset strings stay null and unset check digits stay 0.
 */
package com.evnefen.identity.countries.Pakistan.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class PakistanPassportModel extends PassportModel {

    // MRZ data
    public String mrzLine1;
    public String mrzLine2;
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    /**
     * Taken from the record's issuingOffice field, with its check digit taken from rsaIndex.
     */
    public String optionalData;
    public int optionalDataCheckDigit;
    /**
     * Copied from the record's checksum field and never recomputed here.
     */
    public int compositeCheckDigit;

    public PakistanPassportModel() {
    }

    /**
     * Copying follows the pairing written below, not the record's field names: issueSerial becomes
     * the expiry check digit and checksum the composite check digit. A null record throws
     * NullPointerException before any field changes.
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
        // Only the top, bottom and right values differ from Mozambique's (0.4, 1.1 and 5.3 against
        // 0.5, 1.4 and 5.5); the MRZ height stays 4.0.
        double TOP_MARGIN = 0.4;
        double BOTTOM_MARGIN = 1.1;
        double RIGHT_MARGIN = 5.3;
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
     * Forwards to PassportModel without adding any handling.
     */
    @Override
    public void setDocumentImages(Bitmap fullFrame, Rect idRect) {
        super.setDocumentImages(fullFrame, idRect);
    }

}
