package com.evnefen.identity.models;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;

import java.util.Date;

/**
 * Passport properties.
 */
@Keep
public abstract class PassportModel extends DocumentModel {
    /** Fills the model from a read passport code; each country's model writes its own. */
    public void fromTD3Model(unnamed.IdCardRecord record) {
    }

    /**
     * Fields are public and also reachable through the getters and setters, so either route reads
     * and writes the same value. Nothing here validates or formats the values.
     */
    public String passportType;
    public String issuingCountryCode;
    public String passportNumber;
    public Date dateOfBirth;
    public Sex sex;
    public String nationality;
    public Date dateOfExpiry;
    public String surname;
    public String names;

    /**
     * Gets the passport type.
     *
     * @return The passport type.
     */
    public String getPassportType() {
        return this.passportType;
    }

    /**
     * Gets the issue country code.
     *
     * @return The issue country code.
     */
    public String getIssuingCountryCode() {
        return this.issuingCountryCode;
    }

    /**
     * Gets the passport number.
     *
     * @return The passport number.
     */
    public String getPassportNumber() {
        return this.passportNumber;
    }

    /**
     * Gets the date of birth.
     *
     * @return The date of birth.
     */
    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * Gets the sex.
     *
     * @return The sex.
     */
    public Sex getSex() {
        return this.sex;
    }

    /**
     * Gets the nationality.
     *
     * @return The nationality.
     */
    public String getNationality() {
        return this.nationality;
    }

    /**
     * Gets the date of expiry.
     *
     * @return The date of expiry.
     */
    public Date getDateOfExpiry() {
        return this.dateOfExpiry;
    }

    /**
     * Gets the surname.
     *
     * @return The surname.
     */
    public String getSurname() {
        return this.surname;
    }

    /**
     * Gets the names.
     *
     * @return The names.
     */
    public String getNames() {
        return this.names;
    }

    /**
     * This calls the two-argument base method, so the rect given here takes the portrait path
     * there. Crop offsets are scaled from it, it is padded by 12 pixels on each side in place, and
     * it is then cropped into the portrait image. The three-argument base method is the one that
     * treats an MRZ rect separately.
     */
    @Override
    public void setDocumentImages(Bitmap documentBitmap, Rect mrzRect) {
        super.setDocumentImages(documentBitmap, mrzRect);
    }

    public void setPassportType(String passportType) {
        this.passportType = passportType;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
