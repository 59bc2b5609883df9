/*
 * View contract that joins the OTP and secret-entry views with item lists, form state, progress,
 * navigation and a min–max range display.
 */
package unnamed

interface AmountView: BaseOtpView, SecretEntryView {
    fun showEmptyState()
    fun showItems(familyMembers: List<FamilyMemberModel>)

    fun getFormState(): TelemedicineSummaryViewModel

    fun getSelectedOption(): TelemedicinePersonalInfoViewModel

    fun clearInput()

    fun showProgress()
    fun hideProgress()

    fun navigateBack()
    fun refresh()

    fun showRange(min: Double, max: Double)

    fun onConfirm()

    fun openAddMember()
}
