/*
 * Forwards every checked-state change to the fragment's presenter, passing only the new state and
 * ignoring which button changed.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsFragment

internal class PersonalDetailsCheckedListener(
    val fragment: PersonalDetailsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.onCheckedChanged(isChecked)
    }
}
