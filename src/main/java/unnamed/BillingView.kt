/*
 * Callbacks a billing screen implements for info, empty state, refresh, next and dismiss.
 */
package unnamed

interface BillingView {
    fun showInfo()

    fun showEmpty()

    fun onRefresh()

    fun onNext()

    fun onDismiss()
}
