/*
 * Forwards each checked-state change of a compound button to the fragment's presenter, passing the
 * new checked value to setLoading.
 */
package unnamed

import android.widget.CompoundButton

import com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary.InsuranceLifeBeneficiaryDetailsFragment

internal class BeneficiaryCheckListener(
    private val fragment: InsuranceLifeBeneficiaryDetailsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.setLoading(isChecked)
    }
}
