/*
 * Shows an info dialog whose only action, the OK button, dismisses it. In onStart it sizes both
 * the window and the binding root to the screen width minus one margin on each side.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogSecretReusedBinding
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import unnamed.ViewBindingDialogFragment
import unnamed.dimension
import unnamed.setSafeClickListener

class SecretReusedInfoDialog :
    ViewBindingDialogFragment<DialogSecretReusedBinding>(DialogSecretReusedBinding::inflate) {

    private val horizontalMargin by lazy { requireContext().dimension(R.dimen.dp_16).toInt() }

    private val screenWidth: Int by inject(named("SCREEN_WIDTH"))
    /**
     * Lazy, so it is computed on first use in onStart. For example, a 1080 px screen with a 48 px
     * margin gives 984 px.
     */
    private val dialogWidth by lazy { screenWidth - (horizontalMargin * 2) }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            dialogWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The root gets the same width so the content fills the resized window.
        binding.dialogRoot.apply {
            layoutParams = RelativeLayout.LayoutParams(
                dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The listener is set again on every start.
        binding.okButton.setSafeClickListener { dismiss() }
    }
}
