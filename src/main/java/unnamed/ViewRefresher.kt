/*
 * On refresh, copies the view's selected amount into its state object.
 */
package unnamed

class ViewRefresher(val view: AmountView) : Refresher {

    override fun refresh() {
        view.state().amount = view.selectedAmount()
    }
}
