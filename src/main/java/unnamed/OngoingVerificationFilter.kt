/*
 * Returns the presenter's processing flag for each Long it is given, ignoring the value.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

class OngoingVerificationFilter<T>(
    private val presenter: OngoingVerificationPresenter
) : db8<Long> {
    override fun a(t: Long): Boolean = presenter.processing.get()
}
