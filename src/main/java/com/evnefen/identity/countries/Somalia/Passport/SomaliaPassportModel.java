/*
 * Extends the shared passport model with the machine readable zone. It holds both raw MRZ lines,
 * the optional data, and the check digits for the passport number, birth date, expiry date,
 * optional data and the whole line. fromTD3Model fills all of these, and the inherited passport
 * fields, from one IdCardRecord.
 */
package com.evnefen.identity.countries.Somalia.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class SomaliaPassportModel extends PassportModel
{
    //region Variables

    //Machine readable fields
    public String mrzLine1;
    public String mrzLine2;
    /**
     * Check digits are ints, so one that was never set reads 0 rather than null.
     */
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public String optionalData;
    public int optionalDataCheckDigit;
    public int compositeCheckDigit;

    //endregion

    //region Methods

    public void fromTD3Model(IdCardRecord model)
    {
        // Copies the record field by field with no checks. surname and names become the two MRZ
        // lines, rsaCode the passport number, countryCode the nationality, dateIssued the expiry
        // date and checksum the composite check digit. A null record throws NullPointerException
        // here, before anything is set.
        this.setMrzLine1(model.surname);
        this.setMrzLine2(model.names);
        this.setPassportType(model.nationality);
        this.setIssuingCountryCode(model.countryOfBirth);
        this.setSurname(model.citizenship);
        this.setNames(model.cardNumber);
        this.setPassportNumber(model.rsaCode);
        this.setPassportNumberCheckDigit(model.birthCount);
        this.setNationality(model.countryCode);
        this.setDateOfBirth(model.dateOfBirth);
        this.setDateOfBirthCheckDigit(model.birthSerial);
        this.setSex(model.sex);
        this.setDateOfExpiry(model.dateIssued);
        this.setDateOfExpiryCheckDigit(model.issueSerial);
        this.setOptionalData(model.issuingOffice);
        this.setOptionalDataCheckDigit(model.rsaIndex);
        this.setCompositeCheckDigit(model.checksum);
    }

    @Override
    public void setDocumentImages(Bitmap faceImage, Rect faceRect) {
        // Passes both arguments to PassportModel unchanged.
        super.setDocumentImages(faceImage, faceRect);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Built anew on each call, with values of its own.
        return new CropOffsets(0.4, 0.8, 4.7, 3.6);
    }

    public String getMrzLine1() { return mrzLine1; }
    public String getMrzLine2() { return mrzLine2; }
    public int getPassportNumberCheckDigit() { return passportNumberCheckDigit; }
    public int getDateOfBirthCheckDigit() { return dateOfBirthCheckDigit; }
    public int getDateOfExpiryCheckDigit() { return dateOfExpiryCheckDigit; }
    public String getOptionalData() { return optionalData; }
    public int getOptionalDataCheckDigit() { return optionalDataCheckDigit; }
    public int getCompositeCheckDigit() { return compositeCheckDigit; }

    public void setMrzLine1(String mrzLine1) { this.mrzLine1 = mrzLine1; }
    public void setMrzLine2(String mrzLine2) { this.mrzLine2 = mrzLine2; }
    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) { this.passportNumberCheckDigit = passportNumberCheckDigit; }
    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) { this.dateOfBirthCheckDigit = dateOfBirthCheckDigit; }
    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) { this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit; }
    public void setOptionalData(String optionalData) { this.optionalData = optionalData; }
    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) { this.optionalDataCheckDigit = optionalDataCheckDigit; }
    public void setCompositeCheckDigit(int compositeCheckDigit) { this.compositeCheckDigit = compositeCheckDigit; }

    //endregion
}
