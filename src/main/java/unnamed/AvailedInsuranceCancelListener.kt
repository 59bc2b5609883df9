/*
 * Listens for a fragment result and restarts the availed insurance fragment's presenter when the
 * bundle reports a successful cancel.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.jalmevex.mobile.ui.insurance.list.availed.AvailedInsuranceFragment

class AvailedInsuranceCancelListener(
    private val fragment: AvailedInsuranceFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // getBoolean returns false for a missing key, so an absent flag leaves the list as it is.
        // requestKey is not checked.
        if (bundle.getBoolean("CANCEL_SUCCESS_KEY")) {
            fragment.presenter.onStart()
        }
    }
}
