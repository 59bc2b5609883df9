/*
 * Reads a dependent model from a fragment result bundle under the "DEPENDENT_DETAIL_KEY" key and
 * passes it to the dependents fragment's presenter as a newly added dependent.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.DependentsFragment

class DependentDetailResultListener(private val dependentsFragment: DependentsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val listener = result.getParcelable<LifeInsuranceDependentModel>("DEPENDENT_DETAIL_KEY")

        // When the key is absent, the lookup yields null and the result is ignored.
        if (listener != null) {
            dependentsFragment.presenter.onDependentAdded(listener)
        }
    }
}
