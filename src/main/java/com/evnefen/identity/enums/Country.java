package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Represents all the supported countries.
 */
public enum Country {
    /** Scan Angolan documents. */
    @Keep
    Angola("AGO", "AGO", "AO"),

    /** Scan Ethiopian documents. */
    @Keep
    Ethiopia("ETH", "ETH", "ET"),

    /** Scan Egyptian documents. */
    @Keep
    Egypt("EGY", "EGY", "EG"),

    /** Scan Bangladeshi documents. */
    @Keep
    Bangladesh("BGD", "BGD", "BD"),

    /** Scan Botswana documents. */
    @Keep
    Botswana("BWA", "BWA", "BW"),

    /** Scan Democratic Republic of the Congo documents. */
    @Keep
    DemocraticRepublicOfTheCongo("COD", "COD", "CD"),

    /** Scan South African documents. */
    @Keep
    SouthAfrica("ZAF", "RSA", "ZA"),

    /** Scan generic (non-country specific) documents. */
    @Keep
    Generic("", "", ""),

    /** Scan Somalian documents. */
    @Keep
    Somalia("SOM", "SOM", "SO"),

    /** Scan Tanzanian documents. */
    @Keep
    Tanzania("TZA", "TZA", "TZ"),

    /** Scan Zimbabwe documents. */
    @Keep
    Zimbabwe("ZWE", "ZIM", "ZW"),

    /** Scan Pakistan documents. */
    @Keep
    Pakistan("PAK", "PAK", "PK"),

    /** Scan Philippines documents. */
    @Keep
    Philippines("PHL", "PHL", "PH"),

    /** Scan Kenyan documents. */
    @Keep
    Kenya("KEN", "KYA", "KE"),

    /** Scan Lesotho documents. */
    @Keep
    Lesotho("LSO", "LSO", "LS"),

    /** Scan Mozambique documents. */
    @Keep
    Mozambique("MOZ", "MOZ", "MZ"),

    /** Scan Mauritius documents. */
    @Keep
    Mauritius("MUS", "MUS", "MU"),

    /** Scan Nigeria documents. */
    @Keep
    Nigeria("NGA", "NGA", "NG"),

    /** Scan Namibian documents. */
    @Keep
    Namibia("NAM", "NAM", "NA"),

    /** Scan Ghana documents. */
    @Keep
    Ghana("GHA", "GHA", "GH"),

    /** Scan Malawi documents. */
    @Keep
    Malawi("MWI", "MWI", "MW"),

    /** Scan Ugandan documents. */
    @Keep
    Uganda("UGA", "UGA", "UG"),

    /** Scan United Kingdom documents. */
    @Keep
    UnitedKingdom("GBR", "GBR", "GB"),

    /** Scan Zambian documents. */
    @Keep
    Zambia("ZMB", "ZMB", "ZM");


    /**
     * Both fields are public and non-final, so assigning one changes it for every user of that
     * constant. alternateIso3Code matches iso3Code except for SouthAfrica (ZAF/RSA), Zimbabwe
     * (ZWE/ZIM) and Kenya (KEN/KYA). Code that matches a document's country code should check both
     * fields.
     */
    public String iso3Code, alternateIso3Code;

    /** The code that the parsers read as the allowed issuing country: iso3Code under their names. */
    public String code, isoCode, a, modelPath;

    /**
     * Runs once per constant when the enum loads, so the codes are fixed at their declarations.
     */
    Country(String iso3Code, String alternateIso3Code, String iso2Code) {
        this.iso3Code = this.code = this.isoCode = this.a = this.modelPath = iso3Code;
        this.alternateIso3Code = alternateIso3Code;
    }
}
