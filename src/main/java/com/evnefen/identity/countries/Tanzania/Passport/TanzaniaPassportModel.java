package com.evnefen.identity.countries.Tanzania.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.PassportModel;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class TanzaniaPassportModel extends PassportModel {
    public String mrzLine1;
    public String mrzLine2;
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    public String optionalData;
    public int optionalDataCheckDigit;
    public int compositeCheckDigit;

    /**
     * Gets mrz line 1.
     *
     * @return Value of mrz line 1.
     */
    public String getMrzLine1() {
        return mrzLine1;
    }

    /**
     * Sets new mrz line 1.
     *
     * @param mrzLine1 New value of mrz line 1.
     */
    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    /**
     * Gets mrz line 2.
     *
     * @return Value of mrz line 2.
     */
    public String getMrzLine2() {
        return mrzLine2;
    }

    /**
     * Sets new mrz line 2.
     *
     * @param mrzLine2 New value of mrz line 2.
     */
    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    /**
     * Gets passport number check digit.
     *
     * @return Value of passport number check digit.
     */
    public int getPassportNumberCheckDigit() {
        return passportNumberCheckDigit;
    }

    /**
     * Sets new passport number check digit.
     *
     * @param passportNumberCheckDigit New value of passport number check digit.
     */
    public void setPassportNumberCheckDigit(int passportNumberCheckDigit) {
        this.passportNumberCheckDigit = passportNumberCheckDigit;
    }

    /**
     * Gets date of birth check digit.
     *
     * @return Value of date of birth check digit.
     */
    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    /**
     * Sets new date of birth check digit.
     *
     * @param dateOfBirthCheckDigit New value of date of birth check digit.
     */
    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    /**
     * Gets date of expiry check digit.
     *
     * @return Value of date of expiry check digit.
     */
    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    /**
     * Sets new date of expiry check digit.
     *
     * @param dateOfExpiryCheckDigit New value of date of expiry check digit.
     */
    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    /**
     * Gets optional data.
     *
     * @return Value of optional data.
     */
    public String getOptionalData() {
        return optionalData;
    }

    /**
     * Sets new optional data.
     *
     * @param optionalData New value of optional data.
     */
    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    /**
     * Gets optional data check digit.
     *
     * @return Value of optional data check digit.
     */
    public int getOptionalDataCheckDigit() {
        return optionalDataCheckDigit;
    }

    /**
     * Sets new optional data check digit.
     *
     * @param optionalDataCheckDigit New value of optional data check digit.
     */
    public void setOptionalDataCheckDigit(int optionalDataCheckDigit) {
        this.optionalDataCheckDigit = optionalDataCheckDigit;
    }

    /**
     * Gets composite check digit.
     *
     * @return Value of composite check digit.
     */
    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    /**
     * Sets new composite check digit.
     *
     * @param compositeCheckDigit New value of composite check digit.
     */
    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }


    /**
     * Offsets for this passport layout. They are not shared with the other document models.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(0.4, 1.1, 5.3, 4.0);
    }

    /**
     * Unlike the visa models, this override takes no cropRect. It delegates to PassportModel
     * unchanged.
     */
    @Override
    public void setDocumentImages(Bitmap docBitmap, Rect viewRect) {
        super.setDocumentImages(docBitmap,viewRect);
    }



    /**
     * From TD3 model.
     *
     * @param model the TD3 record
     */
    public void fromTD3Model(IdCardRecord model) {
        // The record's field names do not match the properties they fill: surname and names become
        // the two MRZ lines, rsaCode becomes the passport number and dateIssued becomes the expiry
        // date. Keep this pairing in step with whatever fills the IdCardRecord. A null model
        // throws NullPointerException on this first access.
        setMrzLine1(model.surname);
        setMrzLine2(model.names);

        setPassportType(model.nationality);
        setIssuingCountryCode(model.countryOfBirth);
        setSurname(model.citizenship);
        setNames(model.cardNumber);
        setPassportNumber(model.rsaCode);
        // Check digits are copied as given. None is recomputed or checked against its field here.
        setPassportNumberCheckDigit(model.birthCount);
        setNationality(model.countryCode);
        setDateOfBirth(model.dateOfBirth);
        setDateOfBirthCheckDigit(model.birthSerial);
        setSex(model.sex);
        setDateOfExpiry(model.dateIssued);
        setDateOfExpiryCheckDigit(model.issueSerial);
        setOptionalData(model.issuingOffice);
        setOptionalDataCheckDigit(model.rsaIndex);
        setCompositeCheckDigit(model.checksum);



    }
}
