package unnamed

/**
 * Screen of an availed iDoc plan: shows the plan's data and opens the provider's registration link.
 */
interface AvailedIDocPlansView {
    fun showData()

    fun openUrl(url: String)
}
