/*
 * Shows a full-screen dialog that can't be cancelled, telling the user their account is closed or
 * will close. Whether a closing date argument is present picks between two modes. With a date, the
 * body is the will-close warning with one part in red, the title marks failed verification, and
 * the button reads as back to home. Without a date, it shows the closed-account title and body,
 * and the button reads as back to log in. Both bodies link the support email as a mailto link. The
 * binding exists only from onCreateView to onDestroyView.
 */
package com.jalmevex.mobile.ui.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import unnamed.BaseDialogFragment
import unnamed.DialogClosedAccountErrorBinding
import unnamed.debounceClick
import unnamed.findNavController
import unnamed.setLinkSpan

class ClosedAccountErrorDialog : BaseDialogFragment() {

    private var closingDate: String? = null
    private var isOnDashboard: Boolean = false
    private var isOnMissions: Boolean = false

    private var binding: DialogClosedAccountErrorBinding? = null

    companion object {
        const val CLOSING_DATE_EXTRA = "CLOSING_DATE"
        const val IS_ON_DASHBOARD = "IS_ON_DASHBOARD"
        const val IS_ON_MISSIONS = "IS_ON_MISSIONS"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        closingDate = arguments?.getString(CLOSING_DATE_EXTRA)
        // The ?: false covers a missing arguments bundle; a missing key already reads as false.
        isOnDashboard = arguments?.getBoolean(IS_ON_DASHBOARD) ?: false
        isOnMissions = arguments?.getBoolean(IS_ON_MISSIONS) ?: false

        val email = getString(R.string.support_email)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // Setting closed account message to include the link for supportEmail.
        val accountWillCloseText = getString(R.string.close_account_warning_with_balance_body, closingDate)
        val accountWillCloseMessage = SpannableString.valueOf(accountWillCloseText)

        val spanText = getString(R.string.closed_account_warning_with_balance_body_red, closingDate)
        // The red span covers the first match of the second string inside the first; both are
        // formatted with the same closingDate.
        val start = accountWillCloseMessage.indexOf(spanText)
        val end = start + spanText.length
        accountWillCloseMessage.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        accountWillCloseMessage.setLinkSpan(email, linkColor, "mailto:" + email)

        val closedAccountText = getString(R.string.closed_account_body)
        val closedAccountMessage = SpannableString.valueOf(closedAccountText)
        closedAccountMessage.setLinkSpan(email, linkColor, "mailto:" + email)

        // The binding is non-null here because onCreateView set it just before this method runs.
        binding!!.apply {
            homeButton.debounceClick {
                dismiss()
                // The button navigates only when there is a closing date: from missions it pops
                // the back stack, and anywhere but the dashboard it opens DashboardActivity.
                // Otherwise it only dismisses.
                if (closingDate != null && isOnMissions) {
                    findNavController(this@ClosedAccountErrorDialog).popBackStack()
                } else if (closingDate != null && !isOnDashboard) {
                    startActivity(
                        DashboardActivity.createIntent(requireContext())
                    )
                }
            }

            homeButton.text = getString(if (closingDate != null) R.string.verification_back_to_home else R.string.verification_back_to_log_in)

            // Without this movement method, the link spans in the body would not respond to taps.
            accountClosedBody.movementMethod = LinkMovementMethod.getInstance()
            accountClosedBody.text = if (closingDate == null) closedAccountMessage else accountWillCloseMessage

            accountClosedTitle.text = getString(if (closingDate != null) R.string.closed_account_failed_verification_title else R.string.closed_account_title)
        }

        // Back presses and outside taps can't close the dialog, so the home button is the only way
        // out.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, before the dialog is created, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogClosedAccountErrorBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }
}
