package unnamed

/**
 * What the loan's custom fields screen asks of its presenter: show a page of fields, take a
 * field's new values, and check the page before moving on.
 */
interface LoanAdditionalDetailsPresenterContract {
    fun setSection(index: Int)

    fun onFieldChanged(field: LoanCustomField2, values: List<String>)

    fun onNextClicked()
}
