/*
 * Holds the account-upgrade form as properties keyed by string names, through savedState delegates
 * on a ViewModel built over a SavedStateHandle, and sends that form to the backend.
 * ApplicationUpdater reads the fields only when updateApplication is called, so screens must write
 * them first. For a customer user it sends only the identity document. Otherwise it builds a full
 * UpdateApplicationRequest, taking ids from SecurePrefsStore and consent flags from
 * FeatureToggles. Several members are extra names over one stored value, so writing either name
 * changes both.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.jalmevex.mobile.domain.application.AddressType
import io.reactivex.Single
import org.joda.time.LocalDate
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.customer.verification.UpdateVerificationDocumentRequest
import com.jalmevex.networkingmodel.prospect.updateapplication.AddressRequestModel
import com.jalmevex.networkingmodel.prospect.updateapplication.IncomeSourceRequestModel
import com.jalmevex.networkingmodel.prospect.updateapplication.UpdateApplicationRequest

class ApplicationStore(state: SavedStateHandle) : SavedStateViewModel(state) {

    var origin by savedState("ORIGIN", "EC") // 'EC' or 'BRN'
    /**
     * True only for the exact string "BRN"; the default "EC" or any other value gives false.
     */
    val isBrnOrigin get() = origin == "BRN"

    var originReferenceNumber by nullableSavedState<String?>("ORIGIN_REF_NO")

    /**
     * -1 is the default before an id is assigned; ApplicationUpdater does not read this field and
     * takes the id from SecurePrefsStore instead.
     */
    var applicationId by savedState("APPLICATION_ID", -1L)

    var applicationUuid by savedState("APPLICATION_UUID", "")

    var isSealed by savedState("IS_SEALED", false)

    var brnNumber by savedState("BRN_BRN_NUMBER", "")
    var brnBirthDay by savedState("BRN_BIRTH_DAY", LocalDate.now().plusYears(10))
    var firstName by savedState("FIRST_NAME", "")

    var middleName by nullableSavedState<String?>("MIDDLE_NAME")

    var lastName by savedState("LAST_NAME", "")

    var gender by nullableSavedState<DictionaryModel?>("GENDER_ID")

    /**
     * Like brnBirthDay, this defaults to ten years after the day the store is built, so an unset
     * date lies in the future; ApplicationUpdater still sends it as an ISO yyyy-MM-dd string.
     */
    var birthDate by savedState("BIRTH_DAY", LocalDate.now().plusYears(10))

    var birthPlace by nullableSavedState<GeoLocationModel?>("BIRTH_PLACE")

    var mobileNumber by savedState("MOBILE_NO", "")
    /**
     * Has no storage of its own: reads and writes go to mobileNumber under the MOBILE_NO key.
     */
    var phone: String
        get() = mobileNumber
        set(value) { mobileNumber = value }

    var email by savedState("EMAIL", "")

    //==========================================//
    //                  ADDRESS                 //
    //==========================================//
    var presentAddress by savedState("PRESENT_ADDRESS", AddressModel(AddressType.PRESENT))
    var permanentAddress by savedState("PERMANENT_ADDRESS", AddressModel(AddressType.PERMANENT))
    /**
     * Defaults to true, and only this class can assign it directly, so others go through
     * permanentAddressSameToPresent; ApplicationUpdater sends permanentAddress as stored, whatever
     * this flag says.
     */
    var isPermanentAddressSameToPresent by savedState("IS_PERMANENT_ADDRESS_SAME_AS_PRESENT", true)
        private set
    /**
     * Both Boolean properties would compile to setPermanentAddressSameToPresent(boolean) and clash
     * on the JVM, so the setter is renamed, and the getter is renamed with it.
     */
    @get:JvmName("permanentAddressSameToPresentValue") @set:JvmName("setPermanentAddressSameToPresentValue")
    var permanentAddressSameToPresent: Boolean
        get() = isPermanentAddressSameToPresent
        set(value) { isPermanentAddressSameToPresent = value }

    var isInstitutionMember by savedState("EXTRA_IS_INSTITUTION_MEMBER", false)

    var institutionCode by nullableSavedState<String?>(key = "EXTRA_INSTITUTION_CODE")

    var institutionIdNumber by nullableSavedState<String?>(key = "EXTRA_INSTITUTION_ID_NUMBER")

    // The names that InstitutionPresenter reads and writes the institution fields by.
    fun getIsCustomInstitution() = isInstitutionMember
    /**
     * Each method here only renames a field: the enabled flag is isInstitutionMember and the
     * custom name is institutionIdNumber, so setSelectedInstitution and getCustomName touch the
     * same value.
     */
    fun setInputEnabled(enabled: Boolean) { isInstitutionMember = enabled }
    fun getCustomName() = institutionIdNumber
    fun setSelectedInstitution(idNumber: String?) { institutionIdNumber = idNumber }
    fun getSelectedInstitutionCode() = institutionCode
    fun setSelectedInstitutionCode(code: String?) { institutionCode = code }

    //==========================================//
    //                 IDENTITY                 //
    //==========================================//
    var documentTypeLocal by nullableSavedState<DocumentModelLocal?>("DOCUMENT_TYPE")
    /**
     * Read-only alias of documentTypeLocal; it is null until a document type is chosen.
     */
    val selectedDocumentModel get() = documentTypeLocal

    var documentNumber by nullableSavedState<String?>("DOCUMENT_NUMBER")

    var documentExpirationDate by nullableSavedState<LocalDate?>("DOCUMENT_EXPIRATION")

    var documentFrontPhotoPath by nullableSavedState<String?>("DOCUMENT_FRONT_PHOTO")

    var documentBackPhotoPath by nullableSavedState<String?>("DOCUMENT_BACK_PHOTO")

    var documentPhotoIds by nullableSavedState<List<Long>?>("DOCUMENT_PHOTO_IDS")

    var selfiePhotoPath by savedState("SELFIE_PHOTOS_PATH", "")

    var selfiePhotoId by nullableSavedState<Long?>("SELFIE_PHOTOS")

    //==========================================//
    //                   OTHERS                 //
    //==========================================//
    var selectedIncomeFunds by savedState("SELECTED_INCOME_FUNDS", arrayListOf<String>())

    /**
     * One nature of work covers every income source: funds [a, b] give two
     * IncomeSourceRequestModel entries that both carry this id, or both carry null if none was
     * chosen.
     */
    var natureOfWork by nullableSavedState<DictionaryModel?>("NATURE_OF_WORK_ID")

    var tin by savedState("TIN", "")

    var sss by savedState("SSS", "")

    var gsis by savedState("GSIS", "")


    var consentToEditInfo by savedState("CONSENT_TO_EDIT", false)

    /**
     * Defaults to an empty map, so a read never gets null, though single entries may be null.
     */
    var evnefenDocumentModel by savedState(
        key = "EVNEFEN_DOCUMENT_OCR",
        defaultValue = emptyMap<String, String?>()
    )

    // The argument is ignored; the stored value is always reset to null.
    fun clearDocumentNumber(documentNumber: String?) {
        this.documentNumber = null
    }

    // The argument is ignored; the stored value is always reset to null.
    fun clearDocumentExpirationDate(documentExpirationDate: LocalDate?) {
        this.documentExpirationDate = null
    }

}

/** The name AccountInfoActivity gives this store. */
typealias AccountInfoViewModel = ApplicationStore


/**
 * Saves the upgrade form. A prospect's application is updated with every field of the form; a
 * customer, whose details the bank already holds, sends only the identity document. sealed marks
 * the application as complete.
 */
class ApplicationUpdater(
    private val prospectApplicationsService: ProspectApplicationApi,
    private val applicationDataProvider: SecurePrefsStore,
    private val featureToggles: FeatureToggles,
    private val userTypeProvider: UserTypeProvider,
    private val addonsApi: AddonsApi
) {

    /**
     * The user type is checked on every call. In the customer branch a missing number becomes ""
     * and a missing type becomes -1, while the expiry stays null, so an empty form sends (null,
     * "", -1).
     */
    fun updateApplication(form: ApplicationStore, sealed: Boolean): Single<Unit> =
        if (userTypeProvider.getUserType() is UserType.CustomerUserType) {
            // Only the other branch is mapped, so this call must already yield Single<Unit> to
            // match the declared type; sealed is not sent here.
            addonsApi.updateVerificationDocument(
                UpdateVerificationDocumentRequest(
                    form.documentExpirationDate?.toString(),
                    form.documentNumber.orEmpty(),
                    form.documentTypeLocal?.id ?: -1
                )
            )
        } else {
            // getStoredValue() is read twice, for the path id and the body id, and toInt() narrows
            // it to Int. The five agreement fields follow the feature toggles at call time, not
            // the form, and map { } drops the response to give Unit.
            prospectApplicationsService.updateApplication(
                applicationDataProvider.getStoredValue().toInt(),
                UpdateApplicationRequest(
                    id = applicationDataProvider.getStoredValue().toInt(),
                    uuid = applicationDataProvider.getUuid().orEmpty(),
                    sealed = sealed,
                    firstName = form.firstName,
                    middleName = form.middleName,
                    lastName = form.lastName,
                    genderId = form.gender?.id,
                    birthDate = form.birthDate.toString(),
                    birthPlace = form.birthPlace?.name,
                    email = form.email,
                    primaryAddress = form.presentAddress.toRequest(),
                    secondaryAddress = form.permanentAddress.toRequest(),
                    institutionMember = form.isInstitutionMember,
                    institutionCode = form.institutionCode,
                    institutionIdNumber = form.institutionIdNumber,
                    documentTypeId = form.documentTypeLocal?.id,
                    documentNumber = form.documentNumber,
                    documentExpirationDate = form.documentExpirationDate?.toString(),
                    incomeSources = form.selectedIncomeFunds.map { IncomeSourceRequestModel(it, form.natureOfWork?.id) },
                    tin = form.tin,
                    sss = form.sss,
                    gsis = form.gsis,
                    promosAndRewardsAgreement = featureToggles.isFourthFlagEnabled(),
                    thirdPartyPromosAgreement = featureToggles.isFifthFlagEnabled(),
                    profilingAgreement = featureToggles.isThirdFlagEnabled(),
                    profileSharingAgreement = featureToggles.isSecondFlagEnabled(),
                    creditScoringAgreement = featureToggles.isFirstFlagEnabled(),
                    customerPhotoId = form.selfiePhotoId,
                    documentFileIds = form.documentPhotoIds,
                    consentToEditInfo = form.consentToEditInfo
                )
            ).map { }
        }

    /**
     * Forwards to updateApplication with the same arguments and result.
     */
    fun execute(form: ApplicationStore, sealed: Boolean) = updateApplication(form, sealed)

    /**
     * Sends the address type by its enum name, places by their name and the region by id; a
     * missing place becomes null.
     */
    private fun AddressModel.toRequest() = AddressRequestModel(
        type.name, province?.name, city?.name, barangay?.name, postalCode, street, region?.id
    )
}
