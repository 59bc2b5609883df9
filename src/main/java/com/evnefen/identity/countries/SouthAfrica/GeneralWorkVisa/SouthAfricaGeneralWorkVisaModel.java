package com.evnefen.identity.countries.SouthAfrica.GeneralWorkVisa;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class SouthAfricaGeneralWorkVisaModel extends DocumentModel {
    public String names;
    public String passportNumber;
    /**
     * Dates are stored and returned as the same mutable instance, with no copy. Changing a Date
     * taken from a getter changes this model.
     */
    public Date dateOfExpiry;
    /**
     * The date the visa was issued on.
     */
    public Date on;
    /**
     * Held as text and never parsed into a number here.
     */
    public String numberOfEntries;
    public String controlNumber;
    public String referenceNumber;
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
     * Gets on.
     *
     * @return Value of on.
     */
    public Date getOn() {
        return on;
    }

    /**
     * Sets new on.
     *
     * @param on New value of on.
     */
    public void setOn(Date on) {
        this.on = on;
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
     * Gets reference number.
     *
     * @return Value of reference number.
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Sets new reference number.
     *
     * @param referenceNumber New value of reference number.
     */
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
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

    @Override
    public CropOffsets getCropOffsets() {
        // The visa sticker's layout, as for the other South African visas.
        return new CropOffsets(4.0, 30.0, 5.3, 27.0);
    }

    /**
     * Delegates to DocumentModel unchanged and passes cropRect through as given.
     */
    @Override
    public void setDocumentImages(Bitmap docBitmap, Rect viewRect, Rect cropRect) {
        super.setDocumentImages(docBitmap, viewRect, cropRect);
    }

}
