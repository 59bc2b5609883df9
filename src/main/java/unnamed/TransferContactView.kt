/*
 * Declares the states a transfer contact screen switches between: loading, errors, no results, a
 * found contact and content.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel

interface TransferContactView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showContact(contact: TransferContactModel)

    fun showNoResults()

    fun showNetworkError()

    fun hideError()

    fun showContent()
}
