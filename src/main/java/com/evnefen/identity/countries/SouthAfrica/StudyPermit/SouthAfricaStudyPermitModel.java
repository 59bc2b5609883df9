package com.evnefen.identity.countries.SouthAfrica.StudyPermit;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class SouthAfricaStudyPermitModel extends DocumentModel {
    public String names;
    public String passportNumber;
    /**
     * Dates are stored and returned as the same mutable instance, with no copy. Changing a Date
     * taken from a getter changes this model.
     */
    public Date dateOfExpiry;
    public Date validFrom;
    /**
     * Held as text and never parsed into a number here.
     */
    public String numberOfEntries;
    public String controlNumber;
    public String issuedAt;
    public String barcodeData;

    /**
     * Gets names.
     *
     * @return Value of names.
     */
    public String getNames() {
        return names;
    }

    /**
     * Sets new names.
     *
     * @param names New value of names.
     */
    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Gets passport number.
     *
     * @return Value of passport number.
     */
    public String getPassportNumber() {
        return passportNumber;
    }

    /**
     * Sets new passport number.
     *
     * @param passportNumber New value of passport number.
     */
    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    /**
     * Gets date of expiry.
     *
     * @return Value of date of expiry.
     */
    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Sets new date of expiry.
     *
     * @param dateOfExpiry New value of date of expiry.
     */
    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     * Gets valid from.
     *
     * @return Value of valid from.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Sets new valid from.
     *
     * @param validFrom New value of valid from.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets number of entries.
     *
     * @return Value of number of entries.
     */
    public String getNumberOfEntries() {
        return numberOfEntries;
    }

    /**
     * Sets new number of entries.
     *
     * @param numberOfEntries New value of number of entries.
     */
    public void setNumberOfEntries(String numberOfEntries) {
        this.numberOfEntries = numberOfEntries;
    }

    /**
     * Gets control number.
     *
     * @return Value of control number.
     */
    public String getControlNumber() {
        return controlNumber;
    }

    /**
     * Sets new control number.
     *
     * @param controlNumber New value of control number.
     */
    public void setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
    }

    /**
     * Gets issued at.
     *
     * @return Value of issued at.
     */
    public String getIssuedAt() {
        return issuedAt;
    }

    /**
     * Sets new issued at.
     *
     * @param issuedAt New value of issued at.
     */
    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    /**
     * Gets barcode data.
     *
     * @return Value of barcode data.
     */
    public String getBarcodeData() {
        return barcodeData;
    }

    /**
     * Sets new barcode data.
     *
     * @param barcodeData New value of barcode data.
     */
    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    /**
     * Offsets for this permit's layout. All four values are smaller than the visa models' values,
     * so do not copy offsets between these classes.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(1.1, 11.0, 2.2, 15.0);
    }

    /**
     * Delegates to DocumentModel unchanged and passes cropRect through as given.
     */
    @Override
    public void setDocumentImages(Bitmap docBitmap, Rect viewRect, Rect cropRect) {
        super.setDocumentImages(docBitmap, viewRect, cropRect);
    }

}
