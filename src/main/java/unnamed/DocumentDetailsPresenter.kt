/*
 * Handles the DocumentCallbacks for an identity document scan. onLoad shows an ID and a loader.
 * onDocumentScanned turns the scanned DocumentModel into a label-to-value map and stores it on the
 * view's router, along with the front and back photo paths. The labels depend on the concrete
 * document type, which a when checks across the Philippine models and two generic ones. After a
 * scan, the outcome shown depends on isSuccess, which only updateSuccess sets, so that callback
 * has to arrive before onDocumentScanned to take effect.
 */
package unnamed

import com.evnefen.identity.countries.Generic.Document.GenericDocumentModel
import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel
import com.evnefen.identity.countries.Philippines.FirearmsLicense.PhilippinesFirearmsLicenseModel
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel
import com.evnefen.identity.countries.Philippines.IntegratedBarID.PhilippinesIntegratedBarIDModel
import com.evnefen.identity.countries.Philippines.Passport.PhilippinesPassportModel
import com.evnefen.identity.countries.Philippines.PhilHealthInsuranceCard.PhilippinesPhilHealthInsuranceCardModel
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel
import com.evnefen.identity.countries.Philippines.PostalID.PhilippinesPostalIDModel
import com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard.PhilippinesProfessionalRegulationCommissionCardModel
import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel
import com.evnefen.identity.countries.Philippines.SeafarerIdentificationRecordBook.PhilippinesSeafarerIdentificationRecordBookModel
import com.evnefen.identity.countries.Philippines.SocialSecurityID.PhilippinesSocialSecurityIDModel
import com.evnefen.identity.countries.Philippines.UnifiedMultipurposeID.PhilippinesUnifiedMultipurposeIDModel
import com.evnefen.identity.models.DocumentModel

/**
 * Holds the view, the back-path mapper and the secure prefs store; every scan result shown here is
 * written onto view.router rather than kept in the presenter.
 */
class DocumentDetailsPresenter(
    private val view: IdCaptureInstructionView,
    private val documentModelMapper: EkycDocumentBackPathMapper,
    private val documentOcrMapper: DocumentOcrMapper,
    private val applicationDataProvider: SecurePrefsStore
) : DocumentCallbacks {

    /**
     * Holds the last flag passed to updateSuccess; it starts false, so a scan that arrives before
     * any updateSuccess call ends in showError.
     */
    var isSuccess: Boolean = false

    /**
     * Forwards straight to the view's retry display; no state is reset here, so isSuccess keeps
     * its last value.
     */
    override fun onRetry() {
        view.showRetry()
    }

    /**
     * Only records the flag; nothing is shown until the next onDocumentScanned reads it.
     */
    override fun updateSuccess(success: Boolean) {
        isSuccess = success
    }

    override fun onLoad() {
        // Prefers the UUID from the secure prefs store and falls back to the router's
        // applicationUuid only when that string is empty, so a stored value is used as it is and
        // an empty one is replaced by the router's value.
        val providerInjectedID = applicationDataProvider.getUuid().let {
            if (it.isNotEmpty()) it
            else view.router.applicationUuid
        }

        // The chosen ID is shown before the loader is turned on.
        view.showMessage15(providerInjectedID)
        view.showLoading()
    }

    /**
     * Runs three steps in order: store the field map, store the photo paths, then show the result
     * chosen by isSuccess.
     */
    override fun onDocumentScanned(documentModel: DocumentModel) {


        view.router.apply {
            // Branches are tested from top to bottom, so a model that matches more than one listed
            // type gets the map of the first matching branch; any type not listed falls to else.
            evnefenDocumentModel = when (documentModel) {
                is PhilippinesDriversLicenseModel -> {
                    // Each branch calls castToModel with the same class it has just matched and
                    // then fills a fresh map; mutableMapOf keeps insertion order, so the entries
                    // follow the order of the put calls.
                    val model = documentModel.castToModel(PhilippinesDriversLicenseModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        // Values may be null, and the key is still stored with a null value, so
                        // every label in a branch is present in the map whether or not the scan
                        // read that field.
                        put("Last Name", model.lastName)
                        put("Names", model.names)
                        put("Nationality", model.nationality)
                        // Dates go through ?. so a missing value stays null instead of becoming
                        // the text "null"; for example, a null expirationDate stores null under
                        // "Expiration Date".
                        put("Expiration Date", model.expirationDate?.toString())
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Agency Code", model.agencyCode)
                        put("Address", model.address)
                        put("License number", model.licenseNumber)
                        // Gender stores the enum constant's name as declared in the model's enum,
                        // or null when sex is missing.
                        put("Gender", model.sex?.name)
                    }
                }
                is PhilippinesPassportModel -> {
                    val model = documentModel.castToModel(PhilippinesPassportModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Surname", model.surname)
                        put("Names", model.names)
                        put("Nationality", model.nationality)
                        put("Expiration Date", model.dateOfExpiry?.toString())
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Gender", model.sex?.name)
                        put("Passport Number", model.passportNumber)
                        put("Passport Type", model.passportType)
                        // toString is called without ?. here, so the stored value is always a
                        // string and never null.
                        put("Composite", model.compositeCheckDigit.toString())
                        put("Mrz Line 1", model.mrzLine1)
                        put("Mrz Line 2", model.mrzLine2)
                    }
                }
                is PhilippinesSeafarerIdentificationDocumentModel -> {
                    val model = documentModel.castToModel(PhilippinesSeafarerIdentificationDocumentModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Nationality", model.nationality)
                        put("Gender", model.sex?.name)
                        put("Date Expiry", model.dateOfExpiry?.toString())
                        put("Issuing Country Code", model.issuingCountryCode)
                        put("Identity Number", model.identityNumber)
                        put("Composite", model.compositeCheckDigit.toString())
                        put("Names", model.names)
                        put("Surname", model.surname)
                        put("Document Type", model.documentType)
                        put("Mrz Line 1", model.mrzLine1)
                        put("Mrz Line 2", model.mrzLine2)
                        put("Mrz Line 3", model.mrzLine3)
                        put("Optional Data 1", model.optionalData1)
                        put("Optional Data 2", model.optionalData2)
                    }
                }
                is PhilippinesSeafarerIdentificationRecordBookModel -> {
                    val model = documentModel.castToModel(PhilippinesSeafarerIdentificationRecordBookModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Date of Issue", model.dateOfIssue?.toString())
                        put("Distinguishing Marks", model.distinguishingMarks)
                        put("Document Number", model.documentNumber)
                        put("Eye Color", model.eyeColor)
                        put("Full Name", model.fullName)
                        put("Hair Color", model.hairColor)
                        put("Height", model.height)
                        put("Place of Birth", model.placeOfBirth)
                        put("Place of Issue", model.placeOfIssue)
                        put("Gender", model.sex?.name)
                        put("Valid Until", model.validUntil?.toString())
                        put("Weight", model.weight)
                    }
                }
                is PhilippinesPostalIDModel -> {
                    val model = documentModel.castToModel(PhilippinesPostalIDModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Address", model.address)
                        put("Card Type", model.cardType)
                        put("Full Name", model.fullName)
                        put("Issuing Post Office", model.issuingPostOffice)
                        put("Nationality", model.nationality)
                        put("Postal Reference Number", model.postalReferenceNumber)
                        put("Valid Until", model.validUntil?.toString())
                    }
                }
                is PhilippinesSocialSecurityIDModel -> {
                    val model = documentModel.castToModel(PhilippinesSocialSecurityIDModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Full Name", model.fullName)
                        put("Social Security Number", model.socialSecurityNumber)
                    }
                }
                is PhilippinesUnifiedMultipurposeIDModel -> {
                    val model = documentModel.castToModel(PhilippinesUnifiedMultipurposeIDModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Common Reference Number", model.commonReferenceNumber)
                        put("Address", model.address)
                        put("Given Name", model.givenName)
                        put("Middle Name", model.middleName)
                        put("Gender", model.sex?.name)
                        put("Surname", model.surname)
                    }
                }
                is PhilippinesProfessionalRegulationCommissionCardModel -> {
                    val model = documentModel.castToModel(PhilippinesProfessionalRegulationCommissionCardModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Date of Issue", model.dateIssued?.toString())
                        put("First Name", model.firstName)
                        put("Middle Initial Name", model.middleInitialName)
                        put("Last Name", model.lastName)
                        put("Profession", model.profession)
                        put("Registration Date", model.registrationDate?.toString())
                        put("Registration Number", model.registrationNumber)
                        put("Valid Until", model.validUntil?.toString())
                    }
                }
                is PhilippinesPhilHealthInsuranceCardModel -> {
                    val model = documentModel.castToModel(PhilippinesPhilHealthInsuranceCardModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Full Name", model.fullName)
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Address", model.address)
                        put("Philhealth Number", model.philHealthNumber)
                        put("Gender", model.sex?.name)
                    }
                }
                is PhilippinesIntegratedBarIDModel -> {
                    val model = documentModel.castToModel(PhilippinesIntegratedBarIDModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Full Name", model.fullName)
                        put("Integrated Bar PH Chapter", model.integratedBarPhilippinesChapter)
                        put("Roll of Attys Number", model.rollOfAttorneysNumber)
                    }
                }
                is PhilippinesFirearmsLicenseModel -> {
                    val model = documentModel.castToModel(PhilippinesFirearmsLicenseModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Address", model.address)
                        put("Date Approved", model.dateApproved?.toString())
                        put("Date Expiry", model.dateExpiry?.toString())
                        put("Full Name", model.fullName)
                        put("License To Own and Possess Firearms Number", model.LicenseToOwnAndPossessFirearmNumber)
                        put("Other Licenses", model.otherLicenses)
                        put("Qualification", model.qualification)
                        put("Caliber", model.caliber)
                        put("Gun Model", model.gunModel)
                        put("Serial Number", model.serialNumber)
                        put("Gun Make", model.gunMake)
                    }
                }
                is PhilippinesIdentificationCardModel -> {
                    val model = documentModel.castToModel(PhilippinesIdentificationCardModel::class.java)
                    mutableMapOf<String, String?>().apply {
                        put("Address", model.address)
                        put("Blood Type", model.bloodType)
                        put("Common Reference Number", model.commonReferenceNumber)
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Date of Issue", model.dateOfIssued?.toString())
                        put("Given Names", model.givenNames)
                        put("Last Name", model.lastName)
                        put("Marital Status", model.maritalStatus)
                        put("Middle Name", model.middleName)
                        put("Place of Birth", model.placeOfBirth)
                        put("Gender", model.sex?.name)
                    }
                }
                is PhilippinesQCIdentificationCardModel -> {
                    val model = documentModel.castToModel(PhilippinesQCIdentificationCardModel::class.java)

                    mutableMapOf<String, String?>().apply {
                        put("Address", model.address)
                        put("Blood Type", model.bloodType)
                        put("Full Name", model.fullName)
                        put("Date of Birth", model.dateOfBirth?.toString())
                        put("Date of Issue", model.dateIssued?.toString())
                        put("Date Approved", model.dateIssued?.toString())
                        put("Valid Until", model.validUntil?.toString())
                        put("Civil Status", model.civilStatus)
                        put("Disability Type", model.disabilityType)
                        put("Citizen Type", model.citizenType)
                        put("QC Reference Number", model.qcReferenceNumber)
                        put("Gender", model.sex?.name)
                    }
                }
                is GenericIDCardModel -> {
                    val model = documentModel.castToModel(GenericIDCardModel::class.java)
                    mutableMapOf<String, String>().apply {
                        put("Front Results", model.frontResults)
                        put("Back Results", model.backResults)
                    }
                }
                is GenericDocumentModel -> {
                    val model = documentModel.castToModel(GenericDocumentModel::class.java)
                    mutableMapOf<String, String>().apply {
                        put("Results", model.results)
                    }
                }
                else -> {
                    mutableMapOf()
                }
            }
        }

        // getPaths takes the selected document's provider code and the scanned model and returns a
        // pair of paths. The !! means that a router with no selected document, or with no provider
        // code, makes this throw NullPointerException after the field map has already been stored.
        val documentModelFrontBack = documentModelMapper.getPaths(
            view.router.selectedDocumentModel?.ekycProviderCode!!,
            documentModel
        )

        // first is stored as the front path and second as the back path, and both are replaced on
        // every scan.
        view.router.documentFrontPhotoPath = documentModelFrontBack.first
        view.router.documentBackPhotoPath = documentModelFrontBack.second

        // isSuccess picks the ending: true hides the loader and false shows the error, while the
        // map and paths stay stored either way.
        if (isSuccess)
            view.hideLoading()
        else
            view.showError()
    }

    /**
     * Only forwards to the view; the router data from the last scan is left in place.
     */
    override fun onDone() {
        view.showDone()
    }
}
