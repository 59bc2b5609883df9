/*
 * Leads the ID step of verification. It shows bullet-point reminders, runs the scanner for the
 * document type held in the shared ApplicationStore, and passes each scan outcome to the presenter
 * on the UI thread. Its view methods turn the indicator's progress on and off and report failures
 * in a snackbar, and hideLoading moves on to the OCR step.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.id

import android.text.style.BulletSpan
import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentIdCaptureInstructionBinding
import com.evnefen.identity.EvnefenIdentity
import com.evnefen.identity.EvnefenIdentityConfiguration
import com.evnefen.identity.enums.Document
import com.evnefen.identity.localization.Language
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.DocumentCallbacks
import unnamed.IndicatorPresenter
import unnamed.IdCaptureInstructionView
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.appendLineBreak
import unnamed.background
import unnamed.fragmentLazy
import unnamed.getStrings
import unnamed.inject
import unnamed.runOnUiThread

/**
 * Shows what to mind before the ID scan, then scans the document chosen on the document step and
 * hands the result to [DocumentCallbacks] (DocumentDetailsPresenter), which fills the store for
 * the OCR step.
 */
class IdCaptureInstructionFragment :
    BaseSnackbarFragment<FragmentIdCaptureInstructionBinding>(
        FragmentIdCaptureInstructionBinding::inflate
    ),
    IdCaptureInstructionView, StepNavigationCallbacks {

    private val navigationController: NavController by fragmentLazy {
        findNavController()
    }

    /**
     * NONE mode skips synchronisation, so this and the two injections below are meant to be read
     * from the main thread only.
     */
    val presenter: DocumentCallbacks by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(this)
    }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    private val activityViewModel: ApplicationStore by activityViewModels()

    /**
     * Runs on every resume, so the title and the indicator's look are set again each time the
     * fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        topBarConfigurator.setTitle(getString(R.string.verification_id_reminder_title))
        indicatorConfigurator.indicatorContainer.apply {
            reset()
            start()
            stop()
            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = SpannableStringBuilder()
        val list = resources.getStrings(
            R.string.verification_id_reminder_point_1,
            R.string.verification_id_reminder_point_2,
            R.string.verification_id_reminder_point_3
        )
        // Each reminder gets its own BulletSpan, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing over text added at its edges; appendLineBreak receives the index and the item
        // count.
        for ((i, text) in list.withIndex()) {
            builder
                .append(text, BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                .appendLineBreak(i, list.size)
        }
        binding.instructionLabel.text = builder
    }

    /** Scans the chosen document, with the application UUID as the session's correlation ID. */
    override fun showMessage15(message: String?) {
        // The correlation ID may be null when no message is given, and the scanned images are
        // saved.
        val configuration = EvnefenIdentityConfiguration.Builder(getString(R.string.verification_id_scan_license))
            .setLanguage(Language.FILIPINO)
            .setCorrelationID(message)
            .saveImages(true)
            .build()
        // The store's provider code names the document; the generic ID card's code ends in "Model".
        val code = activityViewModel.documentTypeLocal?.ekycProviderCode.orEmpty().removeSuffix("Model")
        // Names must match exactly: a provider code "XModel" becomes "X", and only a constant
        // named "X" matches.
        val document = Document.values().firstOrNull { it.name == code }
        if (document == null) {
            // A code that names no document the scanner knows fails the scan, once onLoad has
            // shown the progress that the failure hides.
            binding.root.post { presenter.onError() }
            // Returning here keeps the scanner from starting.
            return
        }
        // The scan runs asynchronously; success, failure and cancel each reach the presenter on
        // the UI thread.
        EvnefenIdentity.getInstance(requireContext(), configuration).scanDocument(document)
            .addOnSuccessListener { model ->
                runOnUiThread {
                    // The success flag is set before the scanned model goes to the presenter.
                    presenter.updateSuccess(true)
                    presenter.onDocumentScanned(model)
                }
            }
            .addOnFailureListener { runOnUiThread { presenter.onError() } }
            .addOnCancelListener { runOnUiThread { presenter.onBack() } }
    }

    /**
     * The steps share the activity-scoped store returned here.
     */
    override fun getAppStateRouter() = activityViewModel

    override fun showLoading() {
        indicatorConfigurator.showProgress()
    }

    override fun hideLoading() {
        indicatorConfigurator.hideProgress()
        // Ends the progress and moves to the OCR step with an empty argument bundle.
        navigationController.navigate(R.id.action_idCaptureInstructionFragment_to_ocrFragment, Bundle(), null)
    }

    /**
     * A retry request is shown the same way as a failure.
     */
    override fun showRetry() {
        showError()
    }

    /**
     * Hides the progress with no message and no navigation.
     */
    override fun showDone() {
        indicatorConfigurator.hideProgress()
    }

    override fun showError() {
        indicatorConfigurator.hideProgress()
        showSnackbar(getString(R.string.verification_scan_failed))
    }

    /**
     * Forward navigation only pops up the back stack.
     */
    override fun onNext() {
        navigationController.navigateUp()
    }

    /**
     * Going back hands control to presenter.onLoad.
     */
    override fun onPrevious() {
        presenter.onLoad()
    }

    /**
     * Nothing is done after a login refresh.
     */
    override fun onLoginRefreshed() {
    }
}
