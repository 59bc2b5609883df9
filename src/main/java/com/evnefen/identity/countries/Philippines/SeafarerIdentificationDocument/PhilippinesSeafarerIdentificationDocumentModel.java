/*
 * Holds a seafarer identity document as read from its three-line machine-readable zone: the raw
 * lines, the parsed fields with their check digits, the holder's names and a manual-capture flag.
 * fromTD1Model copies a parsed Td1MrzRecord into this model one field at a time through the
 * setters, and the getters then expose the values. Check digits are stored as given; nothing here
 * recomputes or compares them. Crop offsets for DocumentModel are fixed constants, as in the other
 * card models.
 */
package com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Country;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.Td1MrzRecord;

@Keep
public class PhilippinesSeafarerIdentificationDocumentModel extends DocumentModel {
    /**
     * names and surname are filled by fromTD1Model or by their setters, and are read back through
     * getNames and getSurnameName.
     */
    public String names;
    public String surname;
    /**
     * These hold the raw MRZ text lines as read, next to the parsed fields below that come from
     * them.
     */
    public String mrzLine1;
    public String mrzLine2;
    public String mrzLine3;

    public String documentType;
    public String issuingCountryCode;
    public String identityNumber;
    /**
     * Check digits are ints that default to 0 until set. A stored 0 therefore cannot be told apart
     * from an unset value by this class alone.
     */
    public int identityNumberCheckDigit;
    public String optionalData1;
    public Date dateOfBirth;
    public int dateOfBirthCheckDigit;
    public Sex sex;
    public Date dateOfExpiry;
    public int dateOfExpiryCheckDigit;
    /**
     * This is not copied from the record: fromTD1Model always sets it to the Philippines ISO3 code
     * from the Country enum.
     */
    public String nationality;
    public String optionalData2;
    public int compositeCheckDigit;

    /**
     * Defaults to false, and fromTD1Model does not touch it.
     */
    public boolean manualCapture;

    @Override
    public CropOffsets getCropOffsets() {
        // A new instance with these constants is returned on each call.
        return new CropOffsets(0.2, 0.85, 3.85, 2.5);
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

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityNumberCheckDigit(int identityNumberCheckDigit) {
        this.identityNumberCheckDigit = identityNumberCheckDigit;
    }

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    public void setCompositeCheckDigit(int compositeCheckDigit) {
        this.compositeCheckDigit = compositeCheckDigit;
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

    public String getDocumentType() {
        return documentType;
    }

    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public int getIdentityNumberCheckDigit() {
        return identityNumberCheckDigit;
    }

    public String getOptionalData1() {
        return optionalData1;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public int getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public Sex getSex() {
        return sex;
    }

    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    public int getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOptionalData2() {
        return optionalData2;
    }

    public int getCompositeCheckDigit() {
        return compositeCheckDigit;
    }

    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentRect) {
        super.setDocumentImages(documentFrontImage, documentRect);
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getNames() {
        return names;
    }

    /**
     * Getter for the surname field, paired with setSurname.
     */
    public String getSurnameName() {
        return surname;
    }

    /**
     * Overwrites every MRZ-derived field with the record's values, including any nulls, and leaves
     * manualCapture and the images unchanged. A null record throws NullPointerException at the
     * first field read, before any field here changes.
     */
    public void fromTD1Model(Td1MrzRecord td1MrzRecord) {
        setMrzLine1(td1MrzRecord.mrzLine1);
        setMrzLine2(td1MrzRecord.mrzLine2);
        setMrzLine3(td1MrzRecord.mrzLine3);
        setDocumentType(td1MrzRecord.documentType);
        setIssuingCountryCode(td1MrzRecord.issuingCountryCode);
        setIdentityNumber(td1MrzRecord.identityNumber);
        setIdentityNumberCheckDigit(td1MrzRecord.identityNumberCheckDigit);
        setOptionalData1(td1MrzRecord.optionalData1);
        setDateOfBirth(td1MrzRecord.dateOfBirth);
        setDateOfBirthCheckDigit(td1MrzRecord.dateOfBirthCheckDigit);
        setSex(td1MrzRecord.sex);
        setDateOfExpiry(td1MrzRecord.dateOfExpiry);
        setDateOfExpiryCheckDigit(td1MrzRecord.dateOfExpiryCheckDigit);
        // Nationality comes from the Country enum rather than from the record, so it is the same
        // for every document mapped this way.
        setNationality(Country.Philippines.iso3Code);
        setOptionalData2(td1MrzRecord.optionalData2);
        setCompositeCheckDigit(td1MrzRecord.compositeCheckDigit);
        // The names are copied last. The order of these calls does not matter, because each setter
        // writes only its own field.
        setNames(td1MrzRecord.names);
        setSurname(td1MrzRecord.surname);
    }

    public boolean isManualCapture() {
        return manualCapture;
    }

    public void setManualCapture(boolean manualCapture) {
        this.manualCapture = manualCapture;
    }
}
