/*
 * A data holder for one record book's data page. Each value sits in a public field with a setter
 * that only assigns it and a getter that only returns it, with no checks, so null and any text are
 * accepted. getCropOffsets overrides DocumentModel's to give this page's fixed crop values.
 */
package com.evnefen.identity.countries.Philippines.SeafarerIdentificationRecordBook;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

/**
 * Holds the data page of a seafarer's record book, read by SeafarerRecordBookProcessor.
 */
@Keep
public class PhilippinesSeafarerIdentificationRecordBookModel extends DocumentModel {

    /**
     * Every field stays null until it is set, so each getter returns null for a value that was
     * never filled in.
     */
    public String fullName;
    public Date dateOfBirth;
    public String placeOfBirth;
    /**
     * Height and weight are kept as the text that was read; nothing here parses them into numbers
     * or units.
     */
    public String height;
    public String weight;
    public String eyeColor;
    public String hairColor;
    public String distinguishingMarks;
    public Sex sex;
    public Date dateOfIssue;
    public String placeOfIssue;
    /**
     * Nothing here checks that validUntil falls after dateOfIssue; both are stored as given.
     */
    public Date validUntil;
    public String documentNumber;

    /**
     * Crop margins for the record book's data page, which is laid out like the passport's.
     */
    @Override
    public CropOffsets getCropOffsets() {
        // A new CropOffsets is built on every call, so no two callers share an instance.
        return new CropOffsets(0.5, 0.85, 4.35, 2.9);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The Date is stored as passed, not copied, so later changes to that object show through this
     * model.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setEyeColor(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public void setDistinguishingMarks(String distinguishingMarks) {
        this.distinguishingMarks = distinguishingMarks;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setDateOfIssue(Date dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public String getHairColor() {
        return hairColor;
    }

    public String getDistinguishingMarks() {
        return distinguishingMarks;
    }

    public Sex getSex() {
        return sex;
    }

    public Date getDateOfIssue() {
        return dateOfIssue;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }
}
