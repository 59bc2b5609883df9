/*
 * Ties each supported document to its Country and builds the matching scanner on request.
 * createScanner first stores the caller's container, view and activity on the enum constant. It
 * then picks a scanner class by switching on the constant, and runs initialize and start. Next it
 * publishes the scanner to the scanner field and attaches an OverlayFrameProcessor bound to the
 * main overlay. When the new scanner has an overlay of its own, it schedules a copy of that
 * overlay onto the main overlay. Each enum constant is a single shared instance, so these fields
 * outlive the call, and any later createScanner call on the same constant overwrites them.
 */
package com.evnefen.identity.enums;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.AngolaPassportScanner;
import com.evnefen.identity.BangladeshPassportScanner;
import com.evnefen.identity.BotswanaPassportScanner;
import com.evnefen.identity.DemocraticRepublicOfTheCongoPassportScanner;
import com.evnefen.identity.EgyptPassportScanner;
import com.evnefen.identity.EthiopiaPassportScanner;
import com.evnefen.identity.GenericDocumentScanner;
import com.evnefen.identity.GenericIDCardScanner;
import com.evnefen.identity.GenericPassportScanner;
import com.evnefen.identity.GhanaPassportScanner;
import com.evnefen.identity.KenyaIDCardScanner;
import com.evnefen.identity.KenyaPassportScanner;
import com.evnefen.identity.LesothoPassportScanner;
import com.evnefen.identity.MalawiPassportScanner;
import com.evnefen.identity.MauritiusPassportScanner;
import com.evnefen.identity.MozambiqueIDCardScanner;
import com.evnefen.identity.MozambiquePassportScanner;
import com.evnefen.identity.NamibiaPassportScanner;
import com.evnefen.identity.NigeriaPassportScanner;
import com.evnefen.identity.PakistanPassportScanner;
import com.evnefen.identity.PhilippinesDriversLicenseScanner;
import com.evnefen.identity.PhilippinesFirearmsLicenseScanner;
import com.evnefen.identity.PhilippinesIdentificationCardScanner;
import com.evnefen.identity.PhilippinesIntegratedBarIDScanner;
import com.evnefen.identity.PhilippinesPassportScanner;
import com.evnefen.identity.PhilippinesPhilHealthInsuranceCardScanner;
import com.evnefen.identity.PhilippinesPostalIDScanner;
import com.evnefen.identity.PhilippinesProfessionalRegulationCommissionCardScanner;
import com.evnefen.identity.PhilippinesQCIdentificationCardScanner;
import com.evnefen.identity.PhilippinesSeafarerIdentificationDocumentScanner;
import com.evnefen.identity.PhilippinesSeafarerIdentificationRecordBookScanner;
import com.evnefen.identity.PhilippinesSocialSecurityIDScanner;
import com.evnefen.identity.PhilippinesUnifiedMultiPurposeIDScanner;
import com.evnefen.identity.ScannerSetupException;
import com.evnefen.identity.SomaliaPassportScanner;
import com.evnefen.identity.SouthAfricaDriversLicenseScanner;
import com.evnefen.identity.SouthAfricaGeneralWorkVisaScanner;
import com.evnefen.identity.SouthAfricaGreenBookScanner;
import com.evnefen.identity.SouthAfricaIDCardScanner;
import com.evnefen.identity.SouthAfricaPassportScanner;
import com.evnefen.identity.SouthAfricaRelativesVisaScanner;
import com.evnefen.identity.SouthAfricaRetiredPersonVisaScanner;
import com.evnefen.identity.SouthAfricaStudyPermitScanner;
import com.evnefen.identity.SouthAfricaStudyVisaScanner;
import com.evnefen.identity.SouthAfricaVisitorsVisaScanner;
import com.evnefen.identity.TanzaniaPassportScanner;
import com.evnefen.identity.UgandaIDCardScanner;
import com.evnefen.identity.UgandaPassportScanner;
import com.evnefen.identity.UnitedKingdomPassportScanner;
import com.evnefen.identity.ZambiaPassportScanner;
import com.evnefen.identity.ZimbabwePassportScanner;
import com.evnefen.identity.models.DocumentModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.OverlayCopier;
import unnamed.OverlayFrameProcessor;

/**
 * Represents all the supported documents, each bound to its country.
 */
public enum Document {
    /** Scan an Angolan passport. */
    @Keep
    AngolaPassport(Country.Angola),

    /** Scan an Ethiopian passport. */
    @Keep
    EthiopiaPassport(Country.Ethiopia),

    /** Scan a Bangladeshi passport. */
    @Keep
    BangladeshPassport(Country.Bangladesh),

    /** Scan a Botswana passport. */
    @Keep
    BotswanaPassport(Country.Botswana),

    /** Scan a Democratic Republic of the Congo passport. */
    @Keep
    DemocraticRepublicOfTheCongoPassport(Country.DemocraticRepublicOfTheCongo),

    /** Scan an Egyptian passport. */
    @Keep
    EgyptPassport(Country.Egypt),

    /** Scan a Lesotho passport. */
    @Keep
    LesothoPassport(Country.Lesotho),

    /** Scan a South African Drivers License. */
    @Keep
    SouthAfricaDriversLicense(Country.SouthAfrica),

    /** Scan a South African ID card. */
    @Keep
    SouthAfricaIDCard(Country.SouthAfrica),

    /** Scan a South African passport. */
    @Keep
    SouthAfricaPassport(Country.SouthAfrica),

    /** Scan a South African Green Book. */
    @Keep
    SouthAfricaGreenBook(Country.SouthAfrica),

    /** Scan a South African General Work Visa. */
    @Keep
    SouthAfricaGeneralWorkVisa(Country.SouthAfrica),

    /** Scan a South African Study Permit. */
    @Keep
    SouthAfricaStudyPermit(Country.SouthAfrica),

    /** Scan a South African Study Visa. */
    @Keep
    SouthAfricaStudyVisa(Country.SouthAfrica),

    /** Scan a South African Visitors Visa. */
    @Keep
    SouthAfricaVisitorsVisa(Country.SouthAfrica),

    /** Scan a South African Relatives Visa. */
    @Keep
    SouthAfricaRelativesVisa(Country.SouthAfrica),

    /** Scan a South African Retired Person Visa. */
    @Keep
    SouthAfricaRetiredPersonVisa(Country.SouthAfrica),

    /** Scan a Zimbabwe passport. */
    @Keep
    ZimbabwePassport(Country.Zimbabwe),

    /** Scan a generic (non-country specific) passport. */
    @Keep
    GenericPassport(Country.Generic),

    /** Scan a generic (non-country specific) document. */
    @Keep
    GenericDocument(Country.Generic),

    /** Scan a generic (non-country specific) ID card. */
    @Keep
    GenericIDCard(Country.Generic),

    /** Scan a Pakistan passport. */
    @Keep
    PakistanPassport(Country.Pakistan),

    /** Scan a Philippine passport. */
    @Keep
    PhilippinesPassport(Country.Philippines),

    /** Scan a Philippines Seafarer Identification Document. */
    @Keep
    PhilippinesSeafarerIdentificationDocument(Country.Philippines),

    /** Scan a Philippines Postal ID. */
    @Keep
    PhilippinesPostalID(Country.Philippines),

    /** Scan a Philippines Social Security ID. */
    @Keep
    PhilippinesSocialSecurityID(Country.Philippines),

    /** Scan a Philippines Unified Multi-Purpose ID. */
    @Keep
    PhilippinesUnifiedMultiPurposeID(Country.Philippines),

    /** Scan a Philippines Integrated Bar ID. */
    @Keep
    PhilippinesIntegratedBarID(Country.Philippines),

    /** Scan a Philippines Identification Card. */
    @Keep
    PhilippinesIdentificationCard(Country.Philippines),

    /** Scan a Philippines PhilHealth Insurance Card. */
    @Keep
    PhilippinesPhilHealthInsuranceCard(Country.Philippines),

    /** Scan a Philippines Firearms License. */
    @Keep
    PhilippinesFirearmsLicense(Country.Philippines),

    /** Scan a Philippines Professional Regulation Commission Card. */
    @Keep
    PhilippinesProfessionalRegulationCommissionCard(Country.Philippines),

    /** Scan a Philippines Seafarer Identification Record Book. */
    @Keep
    PhilippinesSeafarerIdentificationRecordBook(Country.Philippines),

    /** Scan a Philippines Drivers License. */
    @Keep
    PhilippinesDriversLicense(Country.Philippines),

    /** Scan a Philippines QC Identification Card. */
    @Keep
    PhilippinesQCIdentificationCard(Country.Philippines),

    /** Scan a Kenya ID card. */
    @Keep
    KenyaIDCard(Country.Kenya),

    /** Scan a Kenya passport. */
    @Keep
    KenyaPassport(Country.Kenya),

    /** Scan a Mauritius passport. */
    @Keep
    MauritiusPassport(Country.Mauritius),

    /** Scan a Mozambique passport. */
    @Keep
    MozambiquePassport(Country.Mozambique),

    /** Scan a Mozambique ID Card. */
    @Keep
    MozambiqueIDCard(Country.Mozambique),

    /** Scan a Nigerian passport. */
    @Keep
    NigeriaPassport(Country.Nigeria),

    /** Scan a Namibian passport. */
    @Keep
    NamibiaPassport(Country.Namibia),

    /** Scan a Ghana passport. */
    @Keep
    GhanaPassport(Country.Ghana),

    /** Scan a Malawi passport. */
    @Keep
    MalawiPassport(Country.Malawi),

    /** Scan a Somalia passport. */
    @Keep
    SomaliaPassport(Country.Somalia),

    /** Scan a Tanzania passport. */
    @Keep
    TanzaniaPassport(Country.Tanzania),

    /** Scan a Uganda passport. */
    @Keep
    UgandaPassport(Country.Uganda),

    /** Scan a Uganda ID Card. */
    @Keep
    UgandaIDCard(Country.Uganda),

    /** Scan a United Kingdom passport. */
    @Keep
    UnitedKingdomPassport(Country.UnitedKingdom),

    /** Scan a Zambia passport. */
    @Keep
    ZambiaPassport(Country.Zambia);

    /**
     * Raw-typed reference to the last scanner this constant created. It is assigned only after
     * initialize and start have both returned, so if either throws, it keeps whatever an earlier
     * call left here, or null on the first call.
     */
    public BaseScanner scanner;
    /**
     * Written at the start of every createScanner call, before the switch. The five-argument
     * scanner constructors read this field, not the parameter, so it must be assigned before
     * dispatch.
     */
    public ViewGroup container;
    /**
     * Holds the convertedWindow argument of the latest createScanner call. It is passed to the
     * five-argument constructors next to container.
     */
    public View view;
    /**
     * Set from createScanner's activity parameter. Inside that method the bare name activity
     * resolves to the parameter, which shadows this field, so the constructors receive the same
     * reference either way.
     */
    public Activity activity;
    /**
     * All four names are filled from the single constructor argument and always refer to the same
     * Country. For example, SouthAfricaVisitorsVisa has each of them equal to Country.SouthAfrica,
     * whose iso3Code is ZAF and alternateIso3Code is RSA.
     */
    public Country country, b, countryInfo, scanConfig;

    /**
     * Several documents share one Country constant: ten South African documents, thirteen
     * Philippine documents, three generic ones and two each for Kenya, Mozambique and Uganda. The
     * Country instance is shared, not copied per document.
     */
    Document(Country country) {
        // A chained assignment, so the four fields cannot start out with different values.
        this.country = this.b = this.countryInfo = this.scanConfig = country;
    }

    /**
     * Static helper that copies a source overlay's content onto a destination overlay. The copy
     * does not happen inside this call: an OverlayCopier holding both overlays is handed to
     * destinationOverlay.post and runs later. A null source does nothing. A non-null source with a
     * null destination would throw NullPointerException at the post call.
     */
    public static void copyOverlay(OverlayWrapper destinationOverlay, OverlayWrapper sourceOverlay) {
        // Don't copy from a null sourceOverlay
        if (sourceOverlay != null) {
            // The copier keeps references to both overlays until it runs, so the source overlay
            // stays reachable until then.
            destinationOverlay.post(new OverlayCopier(destinationOverlay, sourceOverlay));
        }
    }

    /**
     * Builds, starts and returns the scanner for this document, and records the UI objects on the
     * constant. The raw BaseScanner local is returned as the parameterised type, which is why the
     * unchecked warning is suppressed. Either declared exception can come from a constructor,
     * initialize or start. In that case container, view and activity are already updated, but
     * scanner is not.
     */
    @SuppressWarnings("unchecked")
    public BaseScanner<DocumentModel, OverlayWrapper> createScanner(Context context, CameraSource cameraSource, final OverlayWrapper mainOverlay, ViewGroup parentContainer, View convertedWindow, Activity activity) throws ScannerSetupException, ScanningException {
        // These three writes happen before any scanner is built, so they stay in place even when
        // the default branch returns null or a constructor throws.
        container = parentContainer;
        view = convertedWindow;
        this.activity = activity;
        BaseScanner created;
        // Dispatch on the constant itself. Every constant has its own case, and the cases run in
        // declaration order. Each case only constructs the scanner; the shared steps after the
        // switch run the same way for all of them.
        switch (this) {
            // Most country scanners, passports and ID cards alike, take only context and camera
            // source.
            case AngolaPassport:
                created = new AngolaPassportScanner(context, cameraSource);
                break;

            case EthiopiaPassport:
                created = new EthiopiaPassportScanner(context, cameraSource);
                break;

            case BangladeshPassport:
                created = new BangladeshPassportScanner(context, cameraSource);
                break;

            case BotswanaPassport:
                created = new BotswanaPassportScanner(context, cameraSource);
                break;

            case DemocraticRepublicOfTheCongoPassport:
                created = new DemocraticRepublicOfTheCongoPassportScanner(context, cameraSource);
                break;

            case EgyptPassport:
                created = new EgyptPassportScanner(context, cameraSource);
                break;

            case LesothoPassport:
                created = new LesothoPassportScanner(context, cameraSource);
                break;

            case SouthAfricaDriversLicense:
                created = new SouthAfricaDriversLicenseScanner(context, cameraSource);
                break;

            case SouthAfricaIDCard:
                created = new SouthAfricaIDCardScanner(context, cameraSource);
                break;

            case SouthAfricaPassport:
                created = new SouthAfricaPassportScanner(context, cameraSource);
                break;

            case SouthAfricaGreenBook:
                created = new SouthAfricaGreenBookScanner(context, cameraSource);
                break;

            case SouthAfricaGeneralWorkVisa:
                created = new SouthAfricaGeneralWorkVisaScanner(context, cameraSource);
                break;

            case SouthAfricaStudyPermit:
                created = new SouthAfricaStudyPermitScanner(context, cameraSource);
                break;

            case SouthAfricaStudyVisa:
                created = new SouthAfricaStudyVisaScanner(context, cameraSource);
                break;

            case SouthAfricaVisitorsVisa:
                created = new SouthAfricaVisitorsVisaScanner(context, cameraSource);
                break;

            case SouthAfricaRelativesVisa:
                created = new SouthAfricaRelativesVisaScanner(context, cameraSource);
                break;

            case SouthAfricaRetiredPersonVisa:
                created = new SouthAfricaRetiredPersonVisaScanner(context, cameraSource);
                break;

            case ZimbabwePassport:
                created = new ZimbabwePassportScanner(context, cameraSource);
                break;

            case GenericPassport:
                created = new GenericPassportScanner(context, cameraSource);
                break;

            // The generic document and ID card scanners take the five-argument form: activity,
            // context, camera source, container and view.
            case GenericDocument:
                created = new GenericDocumentScanner(activity, context, cameraSource, container, view);
                break;

            case GenericIDCard:
                created = new GenericIDCardScanner(activity, context, cameraSource, container, view);
                break;

            case PakistanPassport:
                created = new PakistanPassportScanner(context, cameraSource);
                break;

            // Every Philippine document, the passport included, uses the five-argument
            // constructor, unlike most other passports here.
            case PhilippinesPassport:
                created = new PhilippinesPassportScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesSeafarerIdentificationDocument:
                created = new PhilippinesSeafarerIdentificationDocumentScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesPostalID:
                created = new PhilippinesPostalIDScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesSocialSecurityID:
                created = new PhilippinesSocialSecurityIDScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesUnifiedMultiPurposeID:
                created = new PhilippinesUnifiedMultiPurposeIDScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesIntegratedBarID:
                created = new PhilippinesIntegratedBarIDScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesIdentificationCard:
                created = new PhilippinesIdentificationCardScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesPhilHealthInsuranceCard:
                created = new PhilippinesPhilHealthInsuranceCardScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesFirearmsLicense:
                created = new PhilippinesFirearmsLicenseScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesProfessionalRegulationCommissionCard:
                created = new PhilippinesProfessionalRegulationCommissionCardScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesSeafarerIdentificationRecordBook:
                created = new PhilippinesSeafarerIdentificationRecordBookScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesDriversLicense:
                created = new PhilippinesDriversLicenseScanner(activity, context, cameraSource, container, view);
                break;

            case PhilippinesQCIdentificationCard:
                created = new PhilippinesQCIdentificationCardScanner(activity, context, cameraSource, container, view);
                break;

            // Kenya, Mozambique and Uganda ID cards use the two-argument form, like the passports
            // that follow.
            case KenyaIDCard:
                created = new KenyaIDCardScanner(context, cameraSource);
                break;

            case KenyaPassport:
                created = new KenyaPassportScanner(context, cameraSource);
                break;

            case MauritiusPassport:
                created = new MauritiusPassportScanner(context, cameraSource);
                break;

            case MozambiquePassport:
                created = new MozambiquePassportScanner(context, cameraSource);
                break;

            case MozambiqueIDCard:
                created = new MozambiqueIDCardScanner(context, cameraSource);
                break;

            case NigeriaPassport:
                created = new NigeriaPassportScanner(context, cameraSource);
                break;

            case NamibiaPassport:
                created = new NamibiaPassportScanner(context, cameraSource);
                break;

            case GhanaPassport:
                created = new GhanaPassportScanner(context, cameraSource);
                break;

            case MalawiPassport:
                created = new MalawiPassportScanner(context, cameraSource);
                break;

            case SomaliaPassport:
                created = new SomaliaPassportScanner(context, cameraSource);
                break;

            case TanzaniaPassport:
                created = new TanzaniaPassportScanner(context, cameraSource);
                break;

            case UgandaPassport:
                created = new UgandaPassportScanner(context, cameraSource);
                break;

            case UgandaIDCard:
                created = new UgandaIDCardScanner(context, cameraSource);
                break;

            case UnitedKingdomPassport:
                created = new UnitedKingdomPassportScanner(context, cameraSource);
                break;

            case ZambiaPassport:
                created = new ZambiaPassportScanner(context, cameraSource);
                break;
            // Reached only by a constant with no case above. The method then returns null after
            // the three fields have already been overwritten, and the scanner field keeps its
            // earlier value.
            default:
                // Callers must handle a null result on this path, because nothing after the switch
                // runs.
                return null;
        }

        // initialize and start (which builds the overlay and the phases) run before the scanner is
        // published to the field. If they throw, scanner still refers to the previous scanner, but
        // container, view and activity already hold this call's values.
        created.initialize();
        // Runs only after initialize has returned without throwing. The scanner's overlay is
        // therefore read further down only after both steps succeed.
        created.start();
        // From here on, the scanner field and created refer to the same object.
        scanner = created;

        // Attach a frame listener bound to the main overlay
        created.frameResultListener = new OverlayFrameProcessor(mainOverlay);

        // The check uses created while the next line reads scanner.overlay. Both refer to the same
        // scanner after the assignment above, so they see the same overlay. A scanner without an
        // overlay skips the copy, and mainOverlay then keeps its current content.
        if (created.overlay != null) {
            // The cast assumes the scanner's overlay is an OverlayWrapper; any other type would
            // throw ClassCastException at this point.
            OverlayWrapper scannerOverlay = (OverlayWrapper) scanner.overlay;
            // mainOverlay is both the destination of this copy and the target of the frame
            // listener set above, so the scanner's overlay content and the per-frame results end
            // up on the same view. The copy is posted rather than run inside this call, so right
            // after this call returns, mainOverlay may not yet show the scanner's overlay.
            copyOverlay(mainOverlay, scannerOverlay);
        }

        // Returns the same object just stored in the scanner field, already initialized, started
        // and carrying its frame listener.
        return created;
    }
}
