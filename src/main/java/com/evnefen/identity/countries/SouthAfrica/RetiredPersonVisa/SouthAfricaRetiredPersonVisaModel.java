package com.evnefen.identity.countries.SouthAfrica.RetiredPersonVisa;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

import unnamed.CropOffsets;

@Keep
public class SouthAfricaRetiredPersonVisaModel extends DocumentModel {

    public String names;
    public String passportNumber;
    /**
     * Date values are stored and returned as the same mutable instance, with no copy, so changing
     * a Date taken from a getter changes this model too.
     */
    public Date dateOfExpiry;
    public Date validFrom;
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
     * @return the names
     */
    public String getNames() {
        return names;
    }

    /**
     * Sets names.
     *
     * @param names the names
     */
    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Gets passport number.
     *
     * @return the passport number
     */
    public String getPassportNumber() {
        return passportNumber;
    }

    /**
     * Sets passport number.
     *
     * @param passportNumber the passport number
     */
    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    /**
     * Gets date of expiry.
     *
     * @return the date of expiry
     */
    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Sets date of expiry.
     *
     * @param dateOfExpiry the date of expiry
     */
    public void setDateOfExpiry(Date dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     * Gets valid from.
     *
     * @return the valid from
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Sets valid from.
     *
     * @param validFrom the valid from
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets number of entries.
     *
     * @return the number of entries
     */
    public String getNumberOfEntries() {
        return numberOfEntries;
    }

    /**
     * Sets number of entries.
     *
     * @param numberOfEntries the number of entries
     */
    public void setNumberOfEntries(String numberOfEntries) {
        this.numberOfEntries = numberOfEntries;
    }

    /**
     * Gets control number.
     *
     * @return the control number
     */
    public String getControlNumber() {
        return controlNumber;
    }

    /**
     * Sets control number.
     *
     * @param controlNumber the control number
     */
    public void setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
    }

    /**
     * Gets reference number.
     *
     * @return the reference number
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Sets reference number.
     *
     * @param referenceNumber the reference number
     */
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * Gets issued at.
     *
     * @return the issued at
     */
    public String getIssuedAt() {
        return issuedAt;
    }

    /**
     * Sets issued at.
     *
     * @param issuedAt the issued at
     */
    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    /**
     * Gets barcode data.
     *
     * @return the barcode data
     */
    public String getBarcodeData() {
        return barcodeData;
    }

    /**
     * Sets barcode data.
     *
     * @param barcodeData the barcode data
     */
    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    /**
     * These four values belong to this document's layout. The visitor's visa model uses the same
     * set except 30.0 in place of 20.0, so changing one class does not change the other.
     */
    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(4.0, 20.0, 5.3, 27.0);
    }

    /**
     * Delegates to DocumentModel unchanged and passes cropRect through as given.
     */
    @Override
    public void setDocumentImages(Bitmap docBitmap, Rect viewRect, Rect cropRect) {
        super.setDocumentImages(docBitmap, viewRect, cropRect);
    }

}
