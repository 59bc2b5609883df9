/*
 * Holds the values read from one card (full name, number, date of birth, sex and address) as
 * public fields with matching getters and setters, and gives the inherited DocumentModel fixed
 * crop offsets. Each setter stores its argument as given, null included, and nothing here checks
 * or links the fields.
 */
package com.evnefen.identity.countries.Philippines.PhilHealthInsuranceCard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class PhilippinesPhilHealthInsuranceCardModel extends DocumentModel {
    public String fullName;
    public String philHealthNumber;
    public Date dateOfBirth;
    public Sex sex;
    public String address;

    @Override
    public CropOffsets getCropOffsets() {
        // A new CropOffsets with the same four constants is built on each call, so a caller that
        // changes the returned object does not affect later calls.
        return new CropOffsets(0.6, 1.4, 5, 3.05);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhilHealthNumber(String philHealthNumber) {
        this.philHealthNumber = philHealthNumber;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhilHealthNumber() {
        return philHealthNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public Sex getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void setDocumentImages(Bitmap documentFrontImage, Rect documentRect) {
        super.setDocumentImages(documentFrontImage, documentRect);
    }

}
