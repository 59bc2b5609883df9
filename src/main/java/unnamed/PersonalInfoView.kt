/*
 * Declares document-step actions, and default methods that forward to them under other names. Each
 * default method calls exactly one declared method. Only onDocumentTypeSelected changes its
 * argument, casting it first.
 */
package unnamed

import org.joda.time.LocalDate

interface PersonalInfoView {
    fun showError()

    fun documentTypeSelected(selection: CriteriaFilter<DocumentModelLocal>?)

    fun detach()

    fun getDocumentTypes()

    fun documentNumberChanged(documentNumber: String)

    fun expirationDateChanged(date: LocalDate?)

    fun nextButtonClicked()

    // The names that DocumentFragment calls the same actions by.
    fun start() = getDocumentTypes()
    fun stop() = detach()
    /**
     * The cast to CriteriaFilter is checked, so any other non-null class throws
     * ClassCastException. Its type argument is not checked, and a wrong one fails only later,
     * where the contents are used.
     */
    @Suppress("UNCHECKED_CAST")
    fun onDocumentTypeSelected(selection: Any?) = documentTypeSelected(selection as CriteriaFilter<DocumentModelLocal>?)
    fun onDocumentNumberChanged(documentNumber: String) = documentNumberChanged(documentNumber)
    fun onExpirationDateChanged(date: LocalDate?) = expirationDateChanged(date)
    fun next() = showError()
    fun previous() = nextButtonClicked()
}
