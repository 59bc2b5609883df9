package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Unlike Document, these values carry no country; one category such as Passport or Visa can
 * describe documents from several countries. Order matters for any code that uses ordinal or
 * values(), so new categories are safest appended. The trailing comma after Visa is legal Java.
 */
@Keep
public enum DocumentType {
    /**
     * The document type represents a general id card.
     */
    IDCard,

    /**
     * The document type represents a general passport.
     */
    Passport,

    /**
     * The document type represents a general type of document.
     */
    Document,

    /**
     * The document type represents a general drivers license.
     */
    DriverLicense,

    /**
     * The document type represents a South African Green Book.
     */
    GreenBook,

    /**
     * The document type represents a Firearms License.
     */
    FirearmsLicense,

    /**
     * The document type represents an Integrated Bar ID.
     */
    IntegratedBarID,

    /**
     * The document type represents a PhilHealth insurance card.
     */
    PhilHealthInsuranceCard,

    /**
     * The document type represents a postal ID.
     */
    PostalID,

    /**
     * The document type represents a professional regulation commission card.
     */
    ProfessionalRegulationCommissionCard,

    /**
     * The document type represents a Seafarer Identification Document.
     */
    SeafarerIdentificationDocument,

    /**
     * The document type represents a Seafarer Identification Record Book.
     */
    SeafarerIdentificationRecordBook,

    /**
     * The document type represents a Social Security ID.
     */
    SocialSecurityID,

    /**
     * The document type represents a Unified Multi-Purpose ID.
     */
    UnifiedMultipurposeID,

    /**
     * The document type represents a visa.
     */
    Visa,
}
