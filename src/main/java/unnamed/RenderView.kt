/*
 * View contract that renders a transfer channel model, with refresh and loading callbacks.
 */
package unnamed

interface RenderView {
    fun onRefresh()
    fun showLoading()
    fun render(model: TransferChannelModel)
    fun hideLoading()
}
