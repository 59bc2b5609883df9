/*
 * Passes a checkbox's state to the personal details presenter as the no-middle-name flag, so
 * turning it on or off updates the presenter each time.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo.InsuranceLifePersonalDetailsFragment

class InsuranceLifeCheckedListener(
    private val fragment: InsuranceLifePersonalDetailsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.presenter.setNoMiddleName(isChecked)
    }
}
