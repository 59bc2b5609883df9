/*
 * Forwards user-driven check changes of a compound button to the fragment's presenter, then
 * scrolls to the address layout.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.AddressFragment

class AddressCheckedListener(private val fragment: AddressFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Skips programmatic changes, which arrive while the button isn't pressed.
        if (buttonView.isPressed) {
            fragment.presenter.onAddressCheckChanged(isChecked)
            AddressFragment.scrollToView(fragment, AddressFragment.getBinding(fragment).addressLayout)
        }
    }

}
