/*
 * Shows a pending direct debit read from the hosting activity's intent. The user approves it with
 * a slide gesture or cancels it through a dialog. Each action goes to a presenter bound to this
 * fragment's Koin scope. The presenter calls back through AccountDetailsView to show the dialog,
 * close the activity or open the summary. Cancelling runs from closeButton through onCloseClicked,
 * showRetry and the dialog's onAccept to executeReject, and SwiftPayService is stopped while this
 * view exists.
 */
package com.jalmevex.mobile.ui.swiftpay

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentSwiftpayBinding
import com.jalmevex.mobile.ui.swiftpay.dialog.CancelDirectDebitDialog
import com.ncorti.slidetoact.SlideToActView
import org.koin.androidx.scope.currentScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountDetailsView
import unnamed.BaseConfirmationFragment
import unnamed.PendingDirectDebitModel
import unnamed.SlideAnimationListener
import unnamed.SliderUpdateListener
import unnamed.SwiftPayPresenterContract
import unnamed.fragmentLazy
import unnamed.setOnDebouncedClick

class SwiftPayFragment :
    BaseConfirmationFragment<FragmentSwiftpayBinding>(FragmentSwiftpayBinding::inflate),
    AccountDetailsView,

    CancelDirectDebitDialog.CancelDirectDebitDialogListener {

    /**
     * The fragment itself is the AccountDetailsView parameter that the module's scoped definition
     * destructures.
     */
    private val presenter by currentScope.inject<SwiftPayPresenterContract> { parametersOf(this) }
    private val navController by fragmentLazy { findNavController() }
    override fun getResultHandler() = presenter

    /**
     * This is read again on every access. The !! throws if the fragment has no activity or the
     * intent lacks the EXTRA_DEBIT_MODEL parcelable.
     */
    override val accountDetails: PendingDirectDebitModel
        get() = activity?.intent?.extras?.getParcelable<PendingDirectDebitModel>("EXTRA_DEBIT_MODEL")!!

    override fun showRetry() {
        CancelDirectDebitDialog().show(childFragmentManager, CancelDirectDebitDialog::class.java.name)
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * The id is passed under the argument key transactionId to the destination of the summary
     * navigation action.
     */
    override fun loadDetails(transactionId: Long) {
        val directions = Bundle().apply {
            putLong("transactionId", transactionId)
        }
        navController.navigate(
            R.id.action_swiftPayFragment_to_swiftPaySummaryFragment,
            directions
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is paired with the restart in onDestroyView, so the service is stopped for as long
        // as this view exists.
        activity?.stopService(Intent(requireContext(), SwiftPayService::class.java))

        with(binding) {
            merchantTextLabel.text = accountDetails.merchantName
            referenceNumberTextLabel.text = accountDetails.merchantReferenceNo
            amountValueLabel.text = accountDetails.amount

            closeButton.setOnDebouncedClick {
                presenter.onCloseClicked()
            }

            // Completing the slide only starts the approval request; the presenter picks the next
            // screen from the response.
            confirmationSlider.onSlideCompleteListener = object :
                SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    presenter.approveClicked()
                }
            }
        }
    }

    override fun onLoginRefreshed() {
        // Animates the slider back to its initial, not completed state
        with(binding.confirmationSlider) {
            // The flag is cleared first, so further calls do nothing until it is set again.
            if (h0) {
                h0 = false
                val animatorSet = AnimatorSet()
                val slideInAnimator =
                    ValueAnimator.ofInt(Q, r / 2)
                // Each of the five animators gets its own SliderUpdateListener, tagged with an
                // index from 0 to 4.
                slideInAnimator.addUpdateListener(SliderUpdateListener(0, this))

                val leftOffsetAnimator =
                    ValueAnimator.ofInt(s, 0)
                leftOffsetAnimator.addUpdateListener(SliderUpdateListener(1, this))

                val leftDrawableOffsetAnimator =
                    ValueAnimator.ofInt(G, 0)
                leftDrawableOffsetAnimator.addUpdateListener(SliderUpdateListener(2, this))

                val marginAnimator =
                    ValueAnimator.ofInt(u, v)
                marginAnimator.addUpdateListener(SliderUpdateListener(3, this))
                marginAnimator.interpolator = AnticipateOvershootInterpolator(2f)

                val textColorAnimator = ValueAnimator.ofInt(O, N)
                textColorAnimator.addUpdateListener(SliderUpdateListener(4, this))
                textColorAnimator.interpolator = OvershootInterpolator(2f)

                // When l0 is set, all five animators run one after another; otherwise only the
                // left drawable offset animator runs.
                if (l0) {
                    animatorSet.playSequentially(
                        slideInAnimator,
                        leftOffsetAnimator,
                        leftDrawableOffsetAnimator,
                        marginAnimator,
                        textColorAnimator
                    )
                } else {
                    animatorSet.playSequentially(leftDrawableOffsetAnimator)
                }
                // AnimatorSet passes duration B on to every child animator.
                animatorSet.duration = B
                animatorSet.addListener(SlideAnimationListener(this))
                animatorSet.start()
            }
        }
    }

    /**
     * Confirming the cancel dialog sends the reject request for this debit.
     */
    override fun onAccept() {
        presenter.executeReject()
    }

    override fun onDestroyView() {
        // Clearing the presenter's subscriptions first keeps late responses from reaching a view
        // that is being torn down.
        presenter.onDestroy()
        activity?.startService(Intent(activity?.applicationContext, SwiftPayService::class.java))
        super.onDestroyView()
    }
}
