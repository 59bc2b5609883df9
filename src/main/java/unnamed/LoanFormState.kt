/*
 * Keeps loan form values as properties delegated by string key through savedArg and
 * savedArgWithDefault, which come from SavedStateViewModel; that class receives the
 * SavedStateHandle. The defaulted properties fall back to an empty string, -1L, 0.0 or an empty
 * map. The others are nullable, including the loan details that repaymentCount reads.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class LoanFormState(state: SavedStateHandle) : SavedStateViewModel(state) {

    var loanTypeName by savedArgWithDefault("LOAN_NAME", "")
    var loanTypeCategoryId by savedArgWithDefault("LOAN_CATEGORY_ID", -1L)

    var loanAmount by savedArg<Double?>("LOAN_AMOUNT")
    var loanTerm by savedArg<Int?>("LOAN_TERM")
    var monthlyGross by savedArg<Double?>("MONTHLY_GROSS")

    /**
     * The key is MAX_TERM_DAYS while the property holds the term option list, so other code
     * reading this value must use that key.
     */
    var loanTypeTermOptions by savedArg<List<Int>?>("MAX_TERM_DAYS")
    var minAmount by savedArg<Double?>("MIN_AMOUNT")
    var maxAmount by savedArg<Double?>("MAX_AMOUNT")

    var loanDetails by savedArg<LoanProductDetailsModel?>("LOAN_DETAILS")
    var customFieldValues by savedArgWithDefault("CUSTOM_FIELDS", hashMapOf<LoanCustomField2, List<String>>())
    var selectedDocuments by savedArgWithDefault("DOCUMENTS", hashMapOf<LoanDocumentModel, MutableList<UploadedLoanDocumentModel>>())

    // preselection
    var loanPreselectionTypeId by savedArgWithDefault("TYPE_ID", -1L)
    var loanPreselectionInterests by savedArgWithDefault("INTERESTS", "")
    var loanPreselectionTotalRepaymentAmount by savedArgWithDefault("TOTAL_REPAYMENT", 0.0)
    var loanPreselectionEffectiveInterests by savedArgWithDefault("EFFECTIVE_INTERESTS", "")
    var loanPreselectionAmortizationAmount by savedArgWithDefault("AMORTIZATION", 0.0)

    var applicationId by savedArg<Long?>("APPLICATION_ID")

    /**
     * One more than the details' customDataCount; with no details this is 1, and a customDataCount
     * of 5 gives 6.
     */
    val repaymentCount get() = (loanDetails?.customDataCount ?: 0) + 1

}
