package com.jalmevex.mobile.ui.loans.success

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import com.jalmevex.mobile.databinding.DialogLoanSuccessBinding
import unnamed.ReviewPromptPresenter
import unnamed.Refreshable
import unnamed.ViewBindingDialogFragment
import unnamed.formatString
import unnamed.restartActivity
import unnamed.setDebouncedClickListener

class LoanSuccessDialog : ViewBindingDialogFragment<DialogLoanSuccessBinding>(DialogLoanSuccessBinding::inflate), Refreshable {

    /**
     * NONE skips locking, so resolve only on the main thread; the dialog itself becomes the
     * presenter's Refreshable view.
     */
    private val presenter: ReviewPromptPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument gives null, which is still passed to formatString.
        val loan = arguments?.getString("EXTRA_LOAN")
        val referenceNumber = arguments?.getString("EXTRA_REFERENCE_NUMBER")

        binding.contentLabel.text = resources.formatString(R.string.loan_success_content, loan, referenceNumber)
        binding.homeButton.setDebouncedClickListener { dismiss() }

        presenter.checkReviewPrompt()
    }

    /**
     * Throws if the dialog is no longer attached to an activity.
     */
    override fun refresh() {
        requireActivity().restartActivity()
    }
}
