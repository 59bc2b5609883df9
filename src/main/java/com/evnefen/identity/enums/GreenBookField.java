package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Defines the field which should be identified on a South African green book.
 */
@Keep
public enum GreenBookField {
    /**
     * Represents the ID number.
     */
    IdentityNumber,

    /**
     * Represents the first names.
     */
    FirstNames,

    /**
     * Represents the surname.
     */
    Surname,

    /**
     * Represents the country of birth.
     */
    CountryOfBirth,

    /**
     * Represents date of birth.
     */
    DateOfBirth,

    /**
     * Represents date issued.
     */
    DateIssued,

    /**
     * Represents an unspecified field.
     */
    Unspecified
}
