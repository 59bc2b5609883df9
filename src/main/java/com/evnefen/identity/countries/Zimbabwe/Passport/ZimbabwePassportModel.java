/*
 * Stores one passport's machine-readable data for this country, adding an identity number and its
 * check digit where the other passport models keep optional data. fromTD3Model fills it from an
 * IdCardRecord; because it calls setters on this, the overrides at the end of the class are what
 * run, and each just forwards to PassportModel. Cropping uses fixed offsets, and document images
 * pass to the parent unchanged.
 */
package com.evnefen.identity.countries.Zimbabwe.Passport;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.Sex;
import com.evnefen.identity.models.PassportModel;

import java.util.Date;

import unnamed.CropOffsets;
import unnamed.IdCardRecord;

@Keep
public class ZimbabwePassportModel extends PassportModel
{
    //region Variables

    //Machine readable fields
    public String mrzLine1;
    public String mrzLine2;
    public int passportNumberCheckDigit;
    public int dateOfBirthCheckDigit;
    public int dateOfExpiryCheckDigit;
    /**
     * Filled from the record's issuingOffice, with rsaIndex as its check digit.
     */
    public String identityNumber;
    public int identityNumberCheckDigit;
    public int compositeCheckDigit;

    //endregion

    //region Methods

    public void fromTD3Model(IdCardRecord model)
    {
        // Copies by position, not by name, and a null model throws NullPointerException before any
        // write. For example, surname becomes mrzLine1, nationality becomes the passport type and
        // countryOfBirth becomes the issuing country code.
        this.setMrzLine1(model.surname);
        this.setMrzLine2(model.names);
        this.setPassportType(model.nationality);
        this.setIssuingCountryCode(model.countryOfBirth);
        this.setSurname(model.citizenship);
        this.setNames(model.cardNumber);
        this.setPassportNumber(model.rsaCode);
        this.setPassportNumberCheckDigit(model.birthCount);
        this.setNationality(model.countryCode);
        this.setDateOfBirth(model.dateOfBirth);
        this.setDateOfBirthCheckDigit(model.birthSerial);
        this.setSex(model.sex);
        this.setDateOfExpiry(model.dateIssued);
        this.setDateOfExpiryCheckDigit(model.issueSerial);
        // Here the values that the other passport models put in optionalData go to the identity
        // number instead.
        this.setIdentityNumber(model.issuingOffice);
        this.setIdentityNumberCheckDigit(model.rsaIndex);
        this.setCompositeCheckDigit(model.checksum);
    }

    @Override
    public void setDocumentImages(Bitmap faceImage, Rect faceRect) {
        super.setDocumentImages(faceImage, faceRect);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Uses the same four fixed values as the UK and Zambia models, and builds a new object on
        // each call.
        return new CropOffsets(0.4, 0.8, 4.7, 3.6);
    }

    //region Getters

    public String getMrzLine1(){return mrzLine1;}
    public String getMrzLine2(){return mrzLine2;}
    public int getPassportNumberCheckDigit(){return passportNumberCheckDigit;}
    public int getDateOfBirthCheckDigit(){return dateOfBirthCheckDigit;}
    public int getDateOfExpiryCheckDigit(){return dateOfExpiryCheckDigit;}
    public String getIdentityNumber() {return identityNumber; }
    public int getIdentityNumberCheckDigit(){return identityNumberCheckDigit;}
    public int getCompositeCheckDigit(){return compositeCheckDigit;}

    //endregion

    //region Setters

    public void setMrzLine1(String mrzLine1){this.mrzLine1 = mrzLine1;}
    public void setMrzLine2(String mrzLine2){this.mrzLine2 = mrzLine2;}
    public void setPassportNumberCheckDigit(int passportNumberCheckDigit){this.passportNumberCheckDigit = passportNumberCheckDigit;}
    public void setDateOfBirthCheckDigit(int dateOfBirthCheckDigit){this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;}
    public void setDateOfExpiryCheckDigit(int dateOfExpiryCheckDigit){this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;}
    public void setIdentityNumber(String identityNumber) { this.identityNumber = identityNumber; }
    public void setIdentityNumberCheckDigit(int identityNumberCheckDigit){this.identityNumberCheckDigit = identityNumberCheckDigit;}
    public void setCompositeCheckDigit(int compositeCheckDigit){this.compositeCheckDigit = compositeCheckDigit;}

    /**
     * These overrides only call the parent's setter with the same value, so fromTD3Model gets the
     * parent's behaviour; any logic added here would apply to every value it writes through them.
     */
    @Override
    public void setPassportType(String passportType){super.setPassportType(passportType);}
    @Override
    public void setIssuingCountryCode(String issuingCountryCode){super.setIssuingCountryCode(issuingCountryCode);}
    @Override
    public void setSurname(String surname){super.setSurname(surname);}
    @Override
    public void setNames(String names){super.setNames(names);}
    @Override
    public void setPassportNumber(String passportNumber){super.setPassportNumber(passportNumber);}
    @Override
    public void setNationality(String nationality){super.setNationality(nationality);}
    @Override
    public void setDateOfBirth(Date dateOfBirth){super.setDateOfBirth(dateOfBirth);}
    @Override
    public void setSex(Sex sex){super.setSex(sex);}
    @Override
    public void setDateOfExpiry(Date dateOfExpiry){super.setDateOfExpiry(dateOfExpiry);}

    //endregion

    //endregion
}
