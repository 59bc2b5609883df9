package com.evnefen.identity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.enums.Country;
import com.evnefen.identity.enums.Document;
import com.evnefen.identity.enums.DocumentType;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.identity.models.DocumentModel;
import com.evnefen.identity.models.DriversLicenseModel;
import com.evnefen.identity.models.GreenBookModel;
import com.evnefen.identity.models.IDCardModel;
import com.evnefen.identity.models.PassportModel;

/**
 * Entry point for scans. Each scan records the country, document type and document, starts the
 * scanning activity and returns the scanner for that result type.
 */
public class EvnefenIdentity extends ContextWrapper {

    public static EvnefenIdentity instance;
    public EvnefenIdentityConfiguration configuration;
    public DocumentType selectedDocumentType;
    public Document selectedDocument;
    public Country selectedCountry;
    /**
     * Each scanner is shared across calls, so listeners from an earlier scan stay until replaced
     * or, for success, consumed.
     */
    public IdentityScanner<DocumentModel> documentScanner = new IdentityScanner<>();
    public IdentityScanner<IDCardModel> idCardScanner = new IdentityScanner<>();
    public IdentityScanner<DriversLicenseModel> driversLicenseScanner = new IdentityScanner<>();
    public IdentityScanner<PassportModel> passportScanner = new IdentityScanner<>();
    public IdentityScanner<GreenBookModel> greenBookScanner = new IdentityScanner<>();

    public EvnefenIdentity(Context context, EvnefenIdentityConfiguration configuration) {
        super(context);
        this.configuration = configuration;
    }

    /**
     * Gets the instance of the EvnefenIdentity object
     *
     * @param context       Context the instance is built on
     * @param configuration Configuration to use; replaces the configuration of an existing instance
     * @return The instance of the EvnefenIdentity object
     */
    @Keep
    public static EvnefenIdentity getInstance(Context context, EvnefenIdentityConfiguration configuration) {
        // The first call's context is kept. Later calls only swap the configuration, even to null.
        if (instance == null) {
            instance = new EvnefenIdentity(context, configuration);
        } else {
            instance.configuration = configuration;
        }

        return instance;
    }

    /**
     * Gets the built instance of the EvnefenIdentity object
     *
     * @return The instance of the EvnefenIdentity object, or null if it has not been built yet
     */
    @Keep
    public static EvnefenIdentity getBuiltInstance() {
        // Logs and returns null rather than throwing when getInstance has not run.
        try {
            if (instance != null) return instance;

            // Thrown and caught here only so the log carries a stack trace.
            throw new IdentityException(
                    "Acme Identity object not yet built. " +
                            "Run getInstance() before running getBuiltInstance()"
            );
        } catch (IdentityException e) {
            Log.e("EvnefenIdentity", "Acme Identity Init Error!", e);
        }

        return null;
    }

    /**
     * Gets the configuration which was used to init the Identity object
     *
     * @return The object which represents the configuration passed in to init
     */
    @Keep
    public EvnefenIdentityConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Provides the user with the currently selected country
     *
     * @return Indicates which country has been selected as current
     */
    @Keep
    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Provides the user with the currently selected document (country specific)
     *
     * @return Indicates which document has been selected as current
     */
    @Keep
    public Document getSelectedDocument() {
        return selectedDocument;
    }

    /**
     * Provides the user with the currently selected (generic) document type
     *
     * @return Indicates what type of document has been selected as current
     */
    @Keep
    public DocumentType getSelectedDocumentType() {
        return selectedDocumentType;
    }

    /**
     * Maps the selected country and the given type to a country-specific document, returning null
     * for any pair not listed, such as a green book for Kenya. A null type or a null selected
     * country makes the switch throw NullPointerException.
     */
    public final Document resolveDocument(DocumentType documentType) {
        switch (documentType) {
            case IDCard:
                switch (getSelectedCountry()) {
                    case SouthAfrica:
                        return Document.SouthAfricaIDCard;
                    case Kenya:
                        return Document.KenyaIDCard;
                    case Mozambique:
                        return Document.MozambiqueIDCard;
                    case Uganda:
                        return Document.UgandaIDCard;
                }

                // An unlisted country falls through to the shared null return.
                break;
            case Passport:
                switch (getSelectedCountry()) {
                    case Angola:
                        return Document.AngolaPassport;
                    case Bangladesh:
                        return Document.BangladeshPassport;
                    case Botswana:
                        return Document.BotswanaPassport;
                    case DemocraticRepublicOfTheCongo:
                        return Document.DemocraticRepublicOfTheCongoPassport;
                    case SouthAfrica:
                        return Document.SouthAfricaPassport;
                    case Zimbabwe:
                        return Document.ZimbabwePassport;
                    case Pakistan:
                        return Document.PakistanPassport;
                    // Generic is matched only for passports.
                    case Generic:
                        return Document.GenericPassport;
                    case Philippines:
                        return Document.PhilippinesPassport;
                    case Kenya:
                        return Document.KenyaPassport;
                    case Lesotho:
                        return Document.LesothoPassport;
                    case Mozambique:
                        return Document.MozambiquePassport;
                    case Mauritius:
                        return Document.MauritiusPassport;
                    case Nigeria:
                        return Document.NigeriaPassport;
                    case Namibia:
                        return Document.NamibiaPassport;
                    case Ghana:
                        return Document.GhanaPassport;
                    case Malawi:
                        return Document.MalawiPassport;
                    case Somalia:
                        return Document.SomaliaPassport;
                    case Tanzania:
                        return Document.TanzaniaPassport;
                    case Uganda:
                        return Document.UgandaPassport;
                    case UnitedKingdom:
                        return Document.UnitedKingdomPassport;
                    case Zambia:
                        return Document.ZambiaPassport;
                    case Egypt:
                        return Document.EgyptPassport;
                    case Ethiopia:
                        return Document.EthiopiaPassport;
                }

                break;
            case DriverLicense:
                switch (getSelectedCountry()) {
                    case SouthAfrica:
                        return Document.SouthAfricaDriversLicense;
                    case Philippines:
                        return Document.PhilippinesDriversLicense;
                }

                break;
            case GreenBook:
                switch (getSelectedCountry()) {
                    case SouthAfrica:
                        return Document.SouthAfricaGreenBook;
                }

                break;
        }

        return null;
    }

    public final void startScanActivity() {
        // The intent is built on the application context, not an Activity.
        Intent intent = new Intent(getApplicationContext(), IdentityScanningActivity.class);

        // The activity is launched before the scanner is returned, so callers attach listeners
        // only after this call.
        startActivity(intent);
    }

    /**
     * Scan any specified document and get the document model
     *
     * @return Scanner that reports the record scanned from the document
     */
    @Keep
    public IdentityScanner<DocumentModel> scanDocument(Document document) {
        // Bypasses resolveDocument: the document is used as given, and the type and country
        // getters return null afterwards.
        selectedDocument = document;
        selectedDocumentType = null;
        selectedCountry = null;

        startScanActivity();

        return documentScanner;
    }

    /**
     * Scan a South African green book and get the green book model
     *
     * @return Scanner that reports the record scanned from the document
     */
    @Keep
    public IdentityScanner<GreenBookModel> scanGreenBook() {
        // Green books are mapped only for South Africa, so the country is fixed.
        selectedCountry = Country.SouthAfrica;
        selectedDocumentType = DocumentType.GreenBook;
        // Country and type must be set before this, since resolveDocument reads them.
        selectedDocument = resolveDocument(selectedDocumentType);

        startScanActivity();

        return greenBookScanner;
    }

    /**
     * Scan an ID card and get the ID card model
     *
     * @param country Specified country to get document from
     * @return Scanner that reports the record scanned from the document
     */
    @Keep
    public IdentityScanner<IDCardModel> scanIDCard(Country country) {
        // An unsupported country leaves selectedDocument null, but the activity still starts.
        selectedCountry = country;
        selectedDocumentType = DocumentType.IDCard;
        selectedDocument = resolveDocument(selectedDocumentType);

        startScanActivity();

        return idCardScanner;
    }

    /**
     * Scan a drivers license and get the drivers license model
     *
     * @param country Specified country to get document from
     * @return Scanner that reports the record scanned from the document
     */
    @Keep
    public IdentityScanner<DriversLicenseModel> scanDriversLicense(Country country) {
        // An unsupported country leaves selectedDocument null, but the activity still starts.
        selectedCountry = country;
        selectedDocumentType = DocumentType.DriverLicense;
        selectedDocument = resolveDocument(selectedDocumentType);

        startScanActivity();

        return driversLicenseScanner;
    }

    /**
     * Scan a passport and get the passport model
     *
     * @param country Specified country to get document from
     * @return Scanner that reports the record scanned from the document
     */
    @Keep
    public IdentityScanner<PassportModel> scanPassport(Country country) {
        // An unsupported country leaves selectedDocument null, but the activity still starts.
        selectedCountry = country;
        selectedDocumentType = DocumentType.Passport;
        selectedDocument = resolveDocument(selectedDocumentType);

        startScanActivity();

        return passportScanner;
    }
}
