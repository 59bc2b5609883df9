package unnamed

/**
 * The nationality screen, as ViewPresenter drives it: a US person cannot go on, anyone else goes
 * on to the institution step.
 */
interface NationalityView {
    val stepIndex: Int

    fun navigateToNotEligible()

    fun navigateToInstitution()

    fun navigateBack()

    // The names that ViewPresenter calls the same steps by.
    fun onNextBlocked() = navigateToNotEligible()

    fun onNextAllowed() = navigateToInstitution()
}
