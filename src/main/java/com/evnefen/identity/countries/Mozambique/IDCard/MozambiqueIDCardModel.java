/*
 * Holds the data read from a three-line TD1 machine-readable zone on an identity card, extending
 * the common IDCardModel fields. fromTD1Model copies a Td1MrzRecord in one pass. The MRZ lines,
 * name parts, issuing country, optional data, expiry date and check digits go to this class's own
 * fields, while the identity number, birth date and sex go to the parent. It then fixes the
 * nationality and derives the full name from the stored names and surname. Front crop offsets are
 * constant, and both back-side offset getters return null.
 */
package com.evnefen.identity.countries.Mozambique.IDCard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Country;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.IDCardModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.Td1MrzRecord;

@Keep
public class MozambiqueIDCardModel extends IDCardModel {

    public String mrzLine1;
    public String mrzLine2;
    public String mrzLine3;

    /**
     * Name parts are kept here separately; fromTD1Model joins them into the inherited full name.
     */
    public String surname;
    public String names;

    /**
     * Taken from the record and kept apart from nationality, which fromTD1Model always sets to a
     * fixed value.
     */
    public String issuingCountryCode;
    public String optionalData1;
    public String optionalData2;
    /**
     * Check digits are kept exactly as the record gives them and are never verified here.
     */
    public int compositeCheckDigit;

    public int identityNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    /**
     * Expiry date lives in this class; setDateOfExpiry writes this field and does not override a
     * parent setter.
     */
    public Date dateOfExpiry;

    /**
     * Copies the record field by field, and the order matters only at the end. Names and surname
     * must already be set before the full name is built, because that step reads them back through
     * the getters.
     */
    public void fromTD1Model(Td1MrzRecord data){
        setMrzLine1(data.mrzLine1);
        setMrzLine2(data.mrzLine2);
        setMrzLine3(data.mrzLine3);
        setIssuingCountryCode(data.issuingCountryCode);
        setIdentityNumber(data.identityNumber);
        setIdentityNumberCheckDigit(data.identityNumberCheckDigit);
        setOptionalData1(data.optionalData1);
        setOptionalData2(data.optionalData2);
        setDateOfBirth(data.dateOfBirth);
        setDateOfBirthCheckDigit(data.dateOfBirthCheckDigit);
        setSex(data.sex);
        setDateOfExpiry(data.dateOfExpiry);
        setDateOfExpiryCheckDigit(data.dateOfExpiryCheckDigit);
        setCompositeCheckDigit(data.compositeCheckDigit);
        setNames(data.names);
        setSurname(data.surname);

        // Nationality ignores the record and is always Mozambique's ISO3 code, so it can differ
        // from issuingCountryCode.
        setNationality(Country.Mozambique.iso3Code);
        // Puts names first, then surname, separated by one space; for example, "ANA MARIA" and
        // "SILVA" give "ANA MARIA SILVA". A null part is concatenated as the text "null".
        setFullName(getNames() + " " + getSurname());
    }

    @Override
    public CropOffsets getCropOffsets(){
        // Constant front-side offsets specific to this card layout.
        return new CropOffsets(0.3d, 1.5d, 5.5d, 3.7d);
    }

    @Override
    public CropOffsets getBackCropOffsets() {
        // No back-side offsets are provided; callers receive null.
        return null;
    }

    @Override
    public CropOffsets getBackCropOffsetsUsingBarcode() {
        // The barcode-based back offsets are likewise null.
        return null;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public int getIdentityNumberCheckDigit() {
        return identityNumberCheckDigit;
    }

    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public String getMrzLine3() {
        return mrzLine3;
    }

    public String getNames() {
        return names;
    }

    public String getOptionalData1() {
        return optionalData1;
    }

    public String getOptionalData2() {
        return optionalData2;
    }

    public String getSurname() {
        return surname;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    /**
     * This override and the similar ones below only call the parent method and add no behaviour.
     */
    @Override
    public void setCroppedDocumentBackImage(Bitmap croppedDocumentBackImage) {
        super.setCroppedDocumentBackImage(croppedDocumentBackImage);
    }

    @Override
    public void setCroppedDocumentBackImagePath(String croppedDocumentBackImagePath) {
        super.setCroppedDocumentBackImagePath(croppedDocumentBackImagePath);
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    /**
     * Not an override, so the value stays in this class's dateOfExpiry field.
     */
    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    @Override
    public void setDocumentBackImage(Bitmap documentBackImage) {
        super.setDocumentBackImage(documentBackImage);
    }

    @Override
    public void setDocumentBackImagePath(String documentBackImagePath) {
        super.setDocumentBackImagePath(documentBackImagePath);
    }

    @Override
    public void setDocumentBackImages(Bitmap documentBackImage, Rect rect) {
        super.setDocumentBackImages(documentBackImage, rect);
    }

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect rect) {
        super.setDocumentImages(documentImage, rect);
    }

    @Override
    public void setFullName(String fullName) {
        super.setFullName(fullName);
    }

    /**
     * The identity number is stored by the parent, while its check digit is stored in this class.
     */
    @Override
    public void setIdentityNumber(String identityNumber) {
        super.setIdentityNumber(identityNumber);
    }

    /**
     * Stores the digit as given without checking it against the identity number.
     */
    public void setIdentityNumberCheckDigit(int identityNumberCheckDigit) {
        this.identityNumberCheckDigit = identityNumberCheckDigit;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    public void setNames(String names) {
        this.names = names;
    }

    @Override
    public void setNationality(String nationality) {
        super.setNationality(nationality);
    }

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    @Override
    public void setPortraitBackImage(Bitmap backImage) {
        super.setPortraitBackImage(backImage);
    }

    @Override
    public void setPortraitBackImagePath(String backImagePath) {
        super.setPortraitBackImagePath(backImagePath);
    }

    @Override
    public void setSex(Sex sex) {
        super.setSex(sex);
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
