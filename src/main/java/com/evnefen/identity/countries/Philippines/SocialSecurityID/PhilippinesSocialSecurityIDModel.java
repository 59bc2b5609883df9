package com.evnefen.identity.countries.Philippines.SocialSecurityID;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

/**
 * Holds the front of a social security ID, read by PhilippinesSocialSecurityIdParser.
 */
@Keep
public class PhilippinesSocialSecurityIDModel extends DocumentModel {

    public String fullName;
    public String socialSecurityNumber;
    public Date dateOfBirth;

    /**
     * Crop margins for this card's layout, the ID-1 card's as for the driver's licence.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(0.5, 1.3, 5, 3.2);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSocialSecurityNumber(String socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }
}
