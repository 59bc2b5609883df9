/*
 * Models a South African ID card: it keeps card-specific text fields itself, copies
 * identity-number details from PassportData, and builds front and back images by cropping around a
 * detected face or barcode. Most setters either store into this class's fields or delegate
 * unchanged to IDCardModel. getNames and getSurname also rebuild the inherited full name from
 * names and surname each time they run, so the full name only matches both values once both are
 * set and one of these getters is called afterwards. Both image methods change the caller's face
 * Rect in place while cropping.
 */
package com.evnefen.identity.countries.SouthAfrica.IDCard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.IDCardModel;

import java.util.Date;

import unnamed.BitmapCropper;
import unnamed.CropOffsets;
import unnamed.PassportData;

@Keep
public class SouthAfricaIDCardModel extends IDCardModel {

    public String cardNumber;
    public int identityNumberADigit;
    public int identityNumberCheckDigit;
    public String names;
    public String surname;
    public Date dateIssued;
    public String rsaCode;
    /**
     * Two separate values: citizenship is written only by setCitizenship,
     * identityNumberCitizenship only by setIdentityNumber(PassportData).
     */
    public CitizenshipType citizenship,identityNumberCitizenship;
    public String countryOfBirth;
    public Date identityNumberDateOfBirth;
    public Sex identityNumberSex;

    public Date getIdentityNumberDateOfBirth() {
        return identityNumberDateOfBirth;
    }

    public Sex getIdentityNumberSex() {
        return identityNumberSex;
    }

    public int getIdentityNumberADigit() {
        return identityNumberADigit;
    }

    public int getIdentityNumberCheckDigit() {
        return identityNumberCheckDigit;
    }

    public CitizenshipType getIdentityNumberCitizenship() {
        return identityNumberCitizenship;
    }


    public Date getDateIssued() {
        return dateIssued;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public String getSurname() {
        // Rebuilds the full name as names, a space, then surname; Java string concatenation turns
        // a null part into the text null, so names X with no surname yet gives X null.
        super.setFullName(names + " " + surname);
        return surname;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CitizenshipType getCitizenship() {
        return citizenship;
    }

    public String getRsaCode() {
        return rsaCode;
    }

    public String getNames() {
        super.setFullName(names + " " + surname);
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Same copying as the green book model: name goes to the String overload of setIdentityNumber,
     * which here only delegates to IDCardModel, and the other five values land in this class's
     * fields.
     */
    public void setIdentityNumber(PassportData principalFields) {
        setIdentityNumber(principalFields.name);
        this.identityNumberADigit = principalFields.expiryDay;
        this.identityNumberCheckDigit = principalFields.expiryMonth;
        this.identityNumberCitizenship = principalFields.citizenship;
        this.identityNumberDateOfBirth = principalFields.dateOfBirth;
        this.identityNumberSex = principalFields.sex;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public void setRsaCode(String rsaCode) {
        this.rsaCode = rsaCode;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setCitizenship(CitizenshipType citizenship) {
        this.citizenship = citizenship;
    }

    @Override
    public void setFullName(String fullName) {
        super.setFullName(fullName);
    }

    @Override
    public void setDocumentBackImage(Bitmap documentBackImage) {
        super.setDocumentBackImage(documentBackImage);
    }

    @Override
    public void setDocumentBackImagePath(String documentBackImagePath) {
        super.setDocumentBackImagePath(documentBackImagePath);
    }

    @Override
    public void setCroppedDocumentBackImage(Bitmap croppedDocumentBackImage) {
        super.setCroppedDocumentBackImage(croppedDocumentBackImage);
    }

    @Override
    public void setCroppedDocumentBackImagePath(String croppedDocumentBackImagePath) {
        super.setCroppedDocumentBackImagePath(croppedDocumentBackImagePath);
    }

    @Override
    public void setPortraitBackImage(Bitmap portraitBackImage) {
        super.setPortraitBackImage(portraitBackImage);
    }

    @Override
    public void setPortraitBackImagePath(String portraitBackImagePath) {
        super.setPortraitBackImagePath(portraitBackImagePath);
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        super.setDateOfBirth(dateOfBirth);
    }

    @Override
    public void setIdentityNumber(String identityNumber) {
        super.setIdentityNumber(identityNumber);
    }

    @Override
    public void setSex(Sex sex) {
        super.setSex(sex);
    }

    @Override
    public void setNationality(String nationality) {
        super.setNationality(nationality);
    }

    @Override
    public void setDocumentImages(Bitmap originalImage, Rect faceRect) {

        // The uncropped image is stored first, whichever branch runs below.
        this.setDocumentImage(originalImage);

        // getCropOffsets in this class always returns a new object, so here the branch is decided
        // by faceRect alone.
        if(getCropOffsets() != null && faceRect != null){
            //Add the cropped document image
            this.setCroppedDocumentImage(BitmapCropper.crop(originalImage, getCroppedDocumentRect(faceRect, getCropOffsets())));

            // The document crop above must read faceRect before it is enlarged here. The margin is
            // a third of the larger side, truncated: a 120 by 90 face gives 40, widening the rect
            // to 200 by 170.
            int offset = (int) ((faceRect.height() > faceRect.width() ? faceRect.height() : faceRect.width()) / 3.0);

            //Get a bigger face rect
            faceRect.set(faceRect.left - offset, faceRect.top - offset, faceRect.right + offset, faceRect.bottom + offset);

            //Add the cropped portrait image
            this.setPortraitImage(BitmapCropper.crop(originalImage, faceRect));

        } else {
            // With no face, the cropped document image is the original itself and no portrait
            // image is set.
            this.setCroppedDocumentImage(originalImage);
        }
    }

    @Override
    public void setDocumentBackImages(Bitmap originalImage, Rect faceRect, Rect barcodeRect) {

        // Stored before any cropping, so the back image is kept even when neither rect is given.
        this.setDocumentBackImage(originalImage);

        if(getBackCropOffsets() != null && faceRect != null) {

            // Margin is the larger side divided by 2.5, truncated: 100 by 80 gives 40, so the rect
            // becomes 180 by 160. Unlike the front, both the portrait and the document crop below
            // use this enlarged rect.
            int offset = (int) ((faceRect.height() > faceRect.width() ? faceRect.height() : faceRect.width()) / 2.5);

            //Get a bigger face rect
            faceRect.set(faceRect.left - offset, faceRect.top - offset, faceRect.right + offset, faceRect.bottom + offset);

            //Add the cropped portrait image
            this.setPortraitBackImage(BitmapCropper.crop(originalImage, faceRect));

            //Add the cropped document image
            this.setCroppedDocumentBackImage(BitmapCropper.crop(originalImage, getCroppedDocumentRect(faceRect, getBackCropOffsets())));
        }

        // The barcode is used only when no face was found; with both rects null only the original
        // back image is stored and no cropped back image is set.
        if(faceRect == null && barcodeRect != null) {
            this.setCroppedDocumentBackImage(BitmapCropper.crop(originalImage, getCroppedDocumentRect(barcodeRect, getBackCropOffsetsUsingBarcode())));
        }

    }

    @Override
    public CropOffsets getCropOffsets() {
        return new CropOffsets(3.0, .95, 4.55, 2.95); // Defaults
    }

    @Override
    public CropOffsets getBackCropOffsets() {
        return new CropOffsets(3.00, 5.50, 16.9, 10.90); // Defaults
    }

    @Override
    public CropOffsets getBackCropOffsetsUsingBarcode() {
        // Each offsets getter returns a new CropOffsets with fixed values; this set is paired with
        // barcodeRect rather than with a face rect.
        return new CropOffsets(0.3, 2.5, 1.5, 3.5); // Defaults
    }
}
