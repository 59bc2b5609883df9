/*
 * Holds the data read from a Kenyan identity card's three-line TD1 machine-readable zone, plus the
 * crop offsets used for the card's front and back images. fromTD1Model copies a parsed
 * Td1MrzRecord field by field. MRZ lines, serial number, optional data, check digits and expiry
 * date go into this class's public fields. Name, sex, birth date, identity number and nationality
 * go to IDCardModel through its setters. The getters and setters here only read and write those
 * fields, and the many overrides pass straight through to IDCardModel.
 */
package com.evnefen.identity.countries.Kenya.IDCard;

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
public class KenyaIDCardModel extends IDCardModel {
    /**
     * Raw MRZ text lines as taken from the record; nothing here checks their length or content.
     */
    public String mrzLine1;
    public String mrzLine2;
    public String mrzLine3;
    public String optionalData1;
    public String optionalData2;
    /**
     * Check digits are stored as the record gives them; this class never recomputes or compares
     * them against the MRZ text.
     */
    public int dateOfBirthCheckDigit;
    public Date dateOfExpiry;
    public int dateOfExpiryCheckDigit;
    public String serialNumber;
    public int serialNumberCheckDigit;
    public int compositeCheckDigit;

    /**
     * The record's optionalData2 must be non-null and at least 11 characters long, because the
     * identity number is cut from indices 3 to 10 inclusive, eight characters in all. For example,
     * with a 15-character optionalData2, characters 3 through 10 become the identity number. A
     * shorter string makes substring throw StringIndexOutOfBoundsException, and a null one throws
     * NullPointerException. Either failure happens after the earlier setters have run, leaving the
     * model partly filled.
     */
    public void fromTD1Model(Td1MrzRecord td1MrzRecord) {
        setMrzLine1(td1MrzRecord.mrzLine1);
        setMrzLine2(td1MrzRecord.mrzLine2);
        setMrzLine3(td1MrzRecord.mrzLine3);

        setSerialNumber(td1MrzRecord.serialNumber);
        setSerialNumberCheckDigit(td1MrzRecord.serialNumberCheckDigit);
        setOptionalData1(td1MrzRecord.optionalData1);
        setOptionalData2(td1MrzRecord.optionalData2);
        setDateOfBirth(td1MrzRecord.dateOfBirth);
        setDateOfBirthCheckDigit(td1MrzRecord.dateOfBirthCheckDigit);
        setSex(td1MrzRecord.sex);
        setDateOfExpiry(td1MrzRecord.dateOfExpiry);
        setDateOfExpiryCheckDigit(td1MrzRecord.dateOfExpiryCheckDigit);
        // The identity number is embedded in the second optional data field
        setIdentityNumber(td1MrzRecord.optionalData2.substring(3, 11));
        setCompositeCheckDigit(td1MrzRecord.compositeCheckDigit);
        setFullName(td1MrzRecord.fullName);

        // Nationality comes from the Country enum rather than the MRZ, so it is Kenya's
        // three-letter code whatever the record holds.
        setNationality(Country.Kenya.iso3Code);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // A new CropOffsets with fixed front-side values is built on every call; these differ from
        // the back-side values below, so the two sides are cropped differently.
        return new CropOffsets(0.8, 2.0, 5.7, 4.0);
    }

    @Override
    public CropOffsets getBackCropOffsets() {
        return new CropOffsets(0.5, 1.6, 5.1, 3.3);
    }

    @Override
    public CropOffsets getBackCropOffsetsUsingBarcode() {
        // Returns null instead of offsets, so any caller asking for the barcode-based back crop of
        // this card must handle null.
        return null;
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

    public String getOptionalData1() {
        return optionalData1;
    }

    public String getOptionalData2() {
        return optionalData2;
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSerialNumberCheckDigit() {
        return serialNumberCheckDigit;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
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

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumberCheckDigit(int serialNumberCheckDigit) {
        this.serialNumberCheckDigit = serialNumberCheckDigit;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
    }

    /**
     * This and the overrides below only forward to IDCardModel, so their behaviour is entirely the
     * parent's; fromTD1Model reaches the parent's fields through them.
     */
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
    public void setSex(Sex sex) {
        super.setSex(sex);
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    @Override
    public void setDocumentImages(Bitmap documentImage, Rect croppedDocumentImageRect) {
        super.setDocumentImages(documentImage, croppedDocumentImageRect);
    }

    @Override
    public void setDocumentBackImages(Bitmap documentBackImage, Rect croppedDocumentBackImageRect) {
        super.setDocumentBackImages(documentBackImage, croppedDocumentBackImageRect);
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
    public void setCroppedDocumentBackImage(Bitmap croppedDocumentBackImage) {
        super.setCroppedDocumentBackImage(croppedDocumentBackImage);
    }

    @Override
    public void setCroppedDocumentBackImagePath(String croppedDocumentBackImagePath) {
        super.setCroppedDocumentBackImagePath(croppedDocumentBackImagePath);
    }

    @Override
    public void setPortraitBackImage(Bitmap portraitImage) {
        super.setPortraitBackImage(portraitImage);
    }

    @Override
    public void setPortraitBackImagePath(String portraitImagePath) {
        super.setPortraitBackImagePath(portraitImagePath);
    }
}
