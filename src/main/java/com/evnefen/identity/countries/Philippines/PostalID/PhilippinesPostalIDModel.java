/*
 * Holds the values read from a postal identity card (full name, card type, reference number,
 * issuing office, nationality, address, date of birth and expiry date) through plain getters and
 * setters, and gives DocumentModel this card's crop offsets. Unlike some sibling models, it has no
 * sex field and no back image, so only the front image from the base class applies.
 */
package com.evnefen.identity.countries.Philippines.PostalID;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class PhilippinesPostalIDModel extends DocumentModel {

    /**
     * All fields are public and start as null. Callers can read or write them directly and must
     * expect null for any value that was never set.
     */
    public String fullName;
    public String cardType;
    public Date validUntil;
    public String postalReferenceNumber;
    public String issuingPostOffice;
    public String nationality;
    public Date dateOfBirth;
    public String address;

    @Override
    public CropOffsets getCropOffsets() {
        // A new CropOffsets is built from these constants on each call.
        return new CropOffsets(0.4, 1.5, 5.5, 3.7);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setPostalReferenceNumber(String postalReferenceNumber) {
        this.postalReferenceNumber = postalReferenceNumber;
    }

    public void setIssuingPostOffice(String issuingPostOffice) {
        this.issuingPostOffice = issuingPostOffice;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCardType() {
        return cardType;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public String getPostalReferenceNumber() {
        return postalReferenceNumber;
    }

    public String getIssuingPostOffice() {
        return issuingPostOffice;
    }

    public String getNationality() {
        return nationality;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentRect) {
        // Passes straight through to DocumentModel and adds no card-specific image handling.
        super.setDocumentImages(documentFrontImage, documentRect);
    }

}
