package com.evnefen.identity.countries.Uganda.IDCard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Country;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.IDCardModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CropOffsets;
import unnamed.Td1MrzRecord;

@Keep
public class UgandaIDCardModel extends IDCardModel {
    public String issuingCountryCode;
    public String cardNumber;
    public int cardNumberCheckDigit;
    public Date dateIssued;
    public String names;

    /**
     * Gets names.
     *
     * @return Value of names.
     */
    public String getNames() {
        return names;
    }

    /**
     * Sets new names.
     *
     * @param names New value of names.
     */
    public void setNames(String names) {
        this.names = names;
    }

    public String surname;

    /**
     * Gets surname.
     *
     * @return Value of surname.
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets new surname.
     *
     * @param surname New value of surname.
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Check digits are ints and read 0 until fromTD1Model or a setter assigns them.
     */
    public int dateOfBirthCheckDigit;
    public Date dateOfExpiry;
    public int dateOfExpiryCheckDigit;
    public int compositeCheckDigit;
    public String optionalData1;
    public String optionalData2;

    public String mrzLine1;
    public String mrzLine2;
    public String mrzLine3;

    /**
     * Gets issuing country code.
     *
     * @return Value of issuing country code.
     */
    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    /**
     * Sets new issuing country code.
     *
     * @param issuingCountryCode New value of issuing country code.
     */
    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    /**
     * Gets card number.
     *
     * @return Value of card number.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Sets new card number.
     *
     * @param cardNumber New value of card number.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Gets card number check digit.
     *
     * @return Value of card number check digit.
     */
    public int getCardNumberCheckDigit() {
        return cardNumberCheckDigit;
    }

    /**
     * Sets new card number check digit.
     *
     * @param cardNumberCheckDigit New value of card number check digit.
     */
    public void setCardNumberCheckDigit(int cardNumberCheckDigit) {
        this.cardNumberCheckDigit = cardNumberCheckDigit;
    }

    /**
     * Gets optional data 1.
     *
     * @return Value of optional data 1.
     */
    public String getOptionalData1() {
        return optionalData1;
    }

    /**
     * Sets new optional data 1.
     *
     * @param optionalData1 New value of optional data 1.
     */
    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }


    /**
     * Date of birth is stored by IDCardModel. This class has no field of its own for it.
     */
    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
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
     * Gets date of expiry.
     *
     * @return Value of date of expiry.
     */
    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Sets new date of expiry.
     *
     * @param dateOfExpiry New value of date of expiry.
     */
    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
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
     * Gets optional data 2.
     *
     * @return Value of optional data 2.
     */
    public String getOptionalData2() {
        return optionalData2;
    }

    /**
     * Sets new optional data 2.
     *
     * @param optionalData2 New value of optional data 2.
     */
    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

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
     * Gets mrz line 3.
     *
     * @return Value of mrz line 3.
     */
    public String getMrzLine3() {
        return mrzLine3;
    }

    /**
     * Sets new mrz line 3.
     *
     * @param mrzLine3 New value of mrz line 3.
     */
    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    /**
     * Gets date issued.
     *
     * @return the date issued
     */
    public Date getDateIssued() {
        return dateIssued;
    }

    /**
     * Sets date issued.
     *
     * @param dateIssued the date issued
     */
    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(0.8, 2.0, 5.7, 4.0);
    }

    /**
     * Returns null because this model supplies no back-side crop offsets. Callers must handle null
     * before using the result.
     */
    @Override
    public CropOffsets getBackCropOffsets() {
        return null;
    }

    /**
     * Also returns null, for the same reason as getBackCropOffsets.
     */
    @Override
    public CropOffsets getBackCropOffsetsUsingBarcode() {
        return null;
    }

    @Override
    public void setDocumentImages(Bitmap docBitmap, Rect viewRect) {
        super.setDocumentImages(docBitmap, viewRect);
    }


    /**
     * This override and those below only delegate to IDCardModel and do not change its behaviour.
     */
    @Override
    public void setDocumentBackImages(Bitmap docBitmap, Rect viewRect) {
        super.setDocumentBackImages(docBitmap, viewRect);
    }

    @Override
    public void setCroppedDocumentBackImage(Bitmap bitmap) {
        super.setCroppedDocumentBackImage(bitmap);
    }

    @Override
    public void setCroppedDocumentBackImagePath(String path) {
        super.setCroppedDocumentBackImagePath(path);
    }

    @Override
    public void setDocumentBackImage(Bitmap bitmap) {
        super.setDocumentBackImage(bitmap);
    }

    @Override
    public void setDocumentBackImagePath(String path) {
        super.setDocumentBackImagePath(path);
    }

    @Override
    public void setFullName(String fullName) {
        super.setFullName(fullName);
    }

    @Override
    public void setIdentityNumber(String identityNumber) {
        super.setIdentityNumber(identityNumber);
    }

    @Override
    public void setNationality(String nationality) {
        super.setNationality(nationality);
    }

    @Override
    public void setPortraitBackImage(Bitmap bitmap) {
        super.setPortraitBackImage(bitmap);
    }

    @Override
    public void setPortraitBackImagePath(String path) {
        super.setPortraitBackImagePath(path);
    }

    @Override
    public void setSex(Sex sex) {
        super.setSex(sex);
    }


    /**
     * From TD1 model.
     *
     * @param model the TD1 record
     */
    public void fromTD1Model(Td1MrzRecord model) {
        // A new formatter is made on each call because SimpleDateFormat must not be shared across
        // threads. Locale.US gives fixed ASCII digit parsing whatever the device locale is. With
        // "yy", two digits resolve to a year between 80 years before and 20 years after the moment
        // the formatter is created, so the same digits can give a different century depending on
        // when this runs.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.US);

        setMrzLine1(model.mrzLine1);
        setMrzLine2(model.mrzLine2);
        setMrzLine3(model.mrzLine3);
        setIssuingCountryCode(model.issuingCountryCode);
        setCardNumber(model.cardNumber);
        setCardNumberCheckDigit(model.cardNumberCheckDigit);
        setOptionalData1(model.optionalData1);
        setOptionalData2(model.optionalData2);
        // Date of birth and expiry already arrive as Dates from the record. Only the issue date is
        // parsed in this method.
        setDateOfBirth(model.dateOfBirth);
        setDateOfBirthCheckDigit(model.dateOfBirthCheckDigit);
        setSex(model.sex);
        // The issue date is read from optionalData2, not from a field of its own. Only
        // ParseException is caught. On failure dateIssued keeps its earlier value, which is null
        // on a new model, and the mapping carries on. Parsing is lenient and ignores trailing
        // text: "991240" is accepted, and day 40 of month 12 rolls over to 9 January of the next
        // year.
        try {
            setDateIssued(simpleDateFormat.parse(model.optionalData2));
        } catch (ParseException e) {
            // Do nothing
        }
        setDateOfExpiry(model.dateOfExpiry);
        setDateOfExpiryCheckDigit(model.dateOfExpiryCheckDigit);
        setCompositeCheckDigit(model.compositeCheckDigit);
        // Names and surname must be set before setFullName, which reads them back through the
        // getters.
        setNames(model.names);
        setSurname(model.surname);
        // Nationality is fixed to Uganda and is not read from the MRZ record.
        setNationality(Country.Uganda.iso3Code);
        // Joins the names and surname with one space: names "A B" and surname "C" give "A B C". A
        // null part becomes the text "null" in the result.
        setFullName(getNames() + " " + getSurname());

    }





}
