/*
 * One-shot layout listener. On the first layout change of the view it is attached to, it detaches
 * itself and passes the activity's bottom layout height to activity.currentStep.onNext.
 */
package unnamed

import android.view.View

import com.jalmevex.mobile.ui.loans.LoansActivity

class LoansLayoutChangeListener(
    private val activity: LoansActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first stops later layout passes from publishing again. The height
        // is read after a layout pass, so it reflects a measured size.
        view.removeOnLayoutChangeListener(this)
        val binding = activity.binding
        activity.currentStep.onNext(binding.bottomLayout.height)
    }
}
