/*
 * On any emitted value, scrolls the fragment to whichever direct child of its additional-details
 * container currently holds focus, ignoring the value.
 */
package unnamed

import android.view.ViewGroup
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsFragment
import io.reactivex.functions.Consumer

internal class AdditionalDetailsConsumer2<T : Any>(private val fragment: AdditionalDetailsFragment) : Consumer<T> {

  override fun accept(result: T) {
    val container: ViewGroup = fragment.binding.additionalFragmentContainer
    fragment.scrollToView(container.focusedChild)
  }
}
