/*
 * A data holder for one unified multi-purpose ID. It has public fields, setters that only assign
 * and getters that only return, with no validation, so null is accepted everywhere. The name is
 * held in three parts (surname, given name and middle name), and nothing here joins them.
 */
package com.evnefen.identity.countries.Philippines.UnifiedMultipurposeID;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

/**
 * Holds the front of a unified multi-purpose ID, read by PhilippinesUmidParser.
 */
@Keep
public class PhilippinesUnifiedMultipurposeIDModel extends DocumentModel {

    /**
     * Kept as text, so any separators or leading zeros in the number stay as they were read.
     */
    public String commonReferenceNumber;
    public String surname;
    public String givenName;
    public String middleName;
    public Sex sex;
    public Date dateOfBirth;
    public String address;

    /**
     * Crop margins for this card's layout, the ID-1 card's as for the driver's licence.
     */
    @Override
    public CropOffsets getCropOffsets() {
        // Built anew on each call, with the same values as PhilippinesSocialSecurityIDModel's.
        return new CropOffsets(0.5, 1.3, 5, 3.2);
    }

    public void setCommonReferenceNumber(String commonReferenceNumber) {
        this.commonReferenceNumber = commonReferenceNumber;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    /**
     * Stores the caller's Date itself, not a copy.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommonReferenceNumber() {
        return commonReferenceNumber;
    }

    public String getSurname() {
        return surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public Sex getSex() {
        return sex;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }
}
