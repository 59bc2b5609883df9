/*
 * Passes each checked-state change of a compound button to the InstitutionFragment's presenter,
 * sending only the new boolean.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionFragment

internal class InstitutionCheckedListener(
    private val fragment: InstitutionFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.onCheckedChanged(isChecked)
    }
}
