/*
 * Relays each checked-state change on the dependent-detail screen to that fragment's presenter
 * through onCheckChanged; the button itself is ignored.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail.DependentDetailFragment

class DependentCheckedListener(private val fragment: DependentDetailFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.getPresenter().onCheckChanged(isChecked)
    }
}
