/*
 * Exposes the loan form's fields as properties delegated to string keys in the SavedStateHandle
 * given to the base class.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel

class DtLoanFormViewModel(savedStateHandle: SavedStateHandle) : SavedStateViewModel(savedStateHandle) {

    /**
     * availedDtLoanModel and income default to null; the rest default to 0L, an empty string or
     * false.
     */
    var availedDtLoanModel: AvailedDtLoanModel? by savedArg("AVAILED_DT_LOAN_MODEL", null)

    var id: Long by savedArgWithDefault("ID", 0L)

    var loanId: Long by savedArgWithDefault("LOAN_ID", 0L)

    var email: String by savedArgWithDefault("EMAIL", "")

    var mobileNumber: String by savedArgWithDefault("MOBILE_NUMBER", "")

    var income: Double? by savedArg("INCOME", null)

    /**
     * Stored under PRINCIPAL_AMOUNT, and loanReleaseAmount uses RELEASE_AMOUNT, so these keys
     * don't follow the property names.
     */
    var loanAmount: String by savedArgWithDefault("PRINCIPAL_AMOUNT", "")

    var loanReleaseAmount: String by savedArgWithDefault("RELEASE_AMOUNT", "")

    var isPaymentCompleted: Boolean by savedArgWithDefault("IS_PAYMENT_COMPLETED", false)
}
