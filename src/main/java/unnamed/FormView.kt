/*
 * Declares two view contracts: one shows family members with empty, error and loading states; the
 * other reads and fills a loan form.
 */
package unnamed

interface FormView : BaseListener {
    fun showItems(member: FamilyMemberModel)
    fun showEmpty()
    fun showError()
    fun hideLoading()
    fun onContinue()
    fun removeMemberClicked(member: FamilyMemberModel)
}

interface LoanFormContractView : SecretEntryView {
    fun showLoading()
    fun hideLoading()
    fun showSuccess()
    fun showError()
    /**
     * The amount is read as a Long but written back through setAmount as a Double.
     */
    fun getLoanAmount(): Long
    fun getDuration(): Long
    fun getCurrency(): String
    fun showAmountError()
    fun setAmount(amount: Double)


    fun setPurpose(purpose: String)
    fun setCurrency(currency: String)
    /**
     * Reports whether the form's current input passes validation.
     */
    fun isValid(): Boolean
    fun clearErrors()

    fun setErrorMessage(message: String)
    fun getPurpose(): String

    fun clearForm()
    /**
     * Takes a nullable Int despite the parameter name.
     */
    fun setTermMonths(startDate:Int?)
    fun setLoading(showLoading : Boolean)
    fun hideKeyboard()

    fun showGoals(goals: List<GoalModel>)
    fun showTerms()
}
