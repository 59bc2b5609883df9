/*
 * Whenever the stream emits, ignores the value and scrolls the address fragment to whichever child
 * of its container currently holds focus.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.AddressFragment
import io.reactivex.functions.Consumer

class AddressFragmentConsumer<T>(private val fragment: AddressFragment) : Consumer<T> {
    override fun accept(t: T) {
        val container = fragment.binding.addressFragmentContainer
        val focused = container.focusedChild
        fragment.scrollToView(focused)
    }
}
