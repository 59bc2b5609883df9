package unnamed

import androidx.lifecycle.SavedStateHandle

import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel

import java.util.ArrayList

import org.joda.time.LocalDate

/**
 * Each property is stored under its string key, so keys must stay distinct.
 */
class InsuranceDetailsViewModel(savedStateHandle: SavedStateHandle) : SavedStateViewModel(savedStateHandle) {
    var firstName by savedState("FIRST_NAME", "")
    var middleName by nullableSavedState<String?>("MIDDLE_NAME", null)
    var lastName by savedState("LAST_NAME", "")
    var email by savedState("EMAIL", "")

    /**
     * Default is ten days after the date when the view model is created.
     */
    var birthDate by savedState("BIRTHDATE", LocalDate.now().plusDays(10))
    var mobile by savedState("MOBILE", "")

    var beneficiary by savedState("BENEFICIARY", "")
    var relation by savedState("RELATION", "")
    var occupation by savedState("OCCUPATION", "")

    var genderId by savedArg<Long?>("GENDER_ID")
    var gender by savedArg<String?>("GENDER")
    var civilStatus by savedArg<DictionaryModel?>("CIVIL_STATUS")

    var onBehalfOf by savedState("ON_BEHALF_OF", false)

    var insuranceModel by nullableSavedState<InsuranceDetailsModel?>("INSURANCE_MODEL", null)
    var insuranceCategory by nullableSavedState<InsuranceCategory?>("INSURANCE_TYPE", null)
    var nextPaymentDate by nullableSavedState<String?>("NEXT_PAYMENT_DATE", null)
    var nextPaymentAmount by nullableSavedState<String?>("NEXT_PAYMENT_AMOUNT", null)

    var insurancePaymentType by savedArg<InsurancePaymentType?>("PAYMENT_TYPE")

    var address by savedState("ADDRESS", InsuranceAddressModel())

    var sunlifeOnBehalfOfDetails by savedState("SUNLIFE_ON_BEHALF_OF_DETAILS", LifeInsuranceOnBehalfOfModel())
    var isRefundable by savedState("IS_REFUNDABLE", false)

    var coolOffPeriod by savedState("COOL_OFF_PERIOD", 0)

    var allowDependents by savedState("ALLOW_DEPENDENTS", false)
    /**
     * Stored under EXTRA_DEPENDENTS; starts as an empty list.
     */
    var dependents by savedState<List<LifeInsuranceDependentModel>>("EXTRA_DEPENDENTS", ArrayList())

    /**
     * Resets personal and beneficiary fields only; gender, onBehalfOf, insurance, payment,
     * address, refund and dependent values keep theirs.
     */
    fun resetForm() {
        firstName = ""
        middleName = null
        lastName = ""
        email = ""
        // Recomputed from today, so it can differ from the default set at creation.
        birthDate = LocalDate.now().plusDays(10)
        mobile = ""

        beneficiary = ""
        relation = ""
        occupation = ""

        genderId = null
        civilStatus = null

        sunlifeOnBehalfOfDetails = LifeInsuranceOnBehalfOfModel()
    }
}
