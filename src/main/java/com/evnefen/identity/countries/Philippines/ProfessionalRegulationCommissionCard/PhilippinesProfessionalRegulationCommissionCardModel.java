/*
 * Holds a professional registration card's data, with the name split into last, first and
 * middle-initial fields and four separate dates (registration, validity, birth and issue). Simple
 * setters and getters expose these values, and the class gives DocumentModel the card's crop
 * offsets. No method joins the name parts or checks the dates against each other, so a caller
 * building a display name or comparing dates must do that itself.
 */
package com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class PhilippinesProfessionalRegulationCommissionCardModel extends DocumentModel {
    /**
     * The name parts are stored separately and never combined here. Any of them may be null on its
     * own.
     */
    public String lastName;
    public String firstName;
    public String middleInitialName;
    public String registrationNumber;
    /**
     * The Date fields are independent of each other: nothing here requires registrationDate to
     * come before validUntil, or requires dateIssued to be set.
     */
    public Date registrationDate;
    public Date validUntil;
    public Date dateOfBirth;
    public String profession;
    public Date dateIssued;

    @Override
    public CropOffsets getCropOffsets() {
        // A new CropOffsets with this card's constants is returned on each call.
        return new CropOffsets(0.5, 1.4, 6.4, 4.3);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleInitialName(String middleInitialName) {
        this.middleInitialName = middleInitialName;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleInitialName() {
        return middleInitialName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getProfession() {
        return profession;
    }

    public Date getDateIssued() {
        return dateIssued;
    }

    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentRect) {
        // Passes straight through to DocumentModel.
        super.setDocumentImages(documentFrontImage, documentRect);
    }

}
