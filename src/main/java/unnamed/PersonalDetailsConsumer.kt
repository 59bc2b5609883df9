/*
 * Rx consumer that ignores its value and scrolls the personal details fragment to the container's
 * currently focused child.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsFragment
import io.reactivex.functions.Consumer

class PersonalDetailsConsumer<T>(private val fragment: PersonalDetailsFragment) : Consumer<T> {

    override fun accept(t: T) {
        with(fragment.binding) {
            fragment.scrollToView(personalFragmentContainer.focusedChild)
        }
    }
}
