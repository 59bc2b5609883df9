/*
 * A screen that shows document image files and hands button taps to an injected presenter, which
 * calls back through the view methods below. Creating the view wires three buttons to presenter
 * calls and then calls showStarted. The presenter's callbacks show or hide the progress layout,
 * set the progress bar value, load front and back images from file paths with Picasso, and
 * navigate forward or back. Destroying the view notifies the presenter first. The activity-scoped
 * store is shared with the activity.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.documentupload

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentDocumentUploadBinding
import unnamed.BaseSnackbarFragment
import unnamed.DocumentUploadView
import unnamed.ApplicationStore
import unnamed.IndicatorPresenter
import unnamed.TopBarConfigurator
import unnamed.VerificationView
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.onThrottledClick
import unnamed.show
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.inject

class DocumentUploadFragment : BaseSnackbarFragment<FragmentDocumentUploadBinding>(FragmentDocumentUploadBinding::inflate), DocumentUploadView {

    /**
     * Lazy with mode NONE, so it is not synchronized and should first be read on the main thread;
     * this fragment is passed as the presenter's view parameter.
     */
    private val presenter: VerificationView by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    private val navController by fragmentLazy { findNavController() }
    private val picasso: Picasso by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * requireActivity throws if the first access happens while the fragment is detached.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(requireActivity()) }

    override fun onLoginRefreshed() {

    }

    override fun showSettings() {
        navController.navigate(R.id.action_documentUploadFragment_to_videoSelfieInstructionFragment, Bundle(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `!!` throws if binding is null, so these calls only work while the view exists.
        with(binding!!) {
            backButton.onThrottledClick { presenter.showFailed() }
            nextButton.onThrottledClick { presenter.hideProgress() }
            retakeButton.onThrottledClick { presenter.showVerified() }
        }

        // Called after the listeners are attached.
        presenter.showStarted()
    }

    override fun setTitleRes(titleRes: Int) {
        // The int goes straight in as the progress value.
        binding!!.progressBar.setProgress(titleRes)
    }

    override fun hideLoading() {
        binding!!.progressLayout.hide()
    }

    override fun showLoading() {
        binding!!.progressLayout.show()
    }

    /**
     * The store comes from a lazy delegate declared further down, so reading it here still works.
     */
    override fun getApplicationStore(): ApplicationStore = activityViewModel

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
        indicatorConfigurator.indicatorContainer.showIndicator()
        indicatorConfigurator.indicatorContainer.updateIndicator()
    }


    override fun setSubtitle(path: String) {
        // The label and image are made visible before loading starts, so they stay visible even if
        // the load fails.
        binding!!.backLabel.show()
        binding!!.backImage.show()
        picasso.load(File(path)).into(binding!!.backImage,null)
    }

    override fun showToast(path: String) {
        picasso.load(File(path)).into(binding!!.frontImage,null)
    }


    override fun onDestroyView() {
        // The presenter is notified before the base class tears down the view.
        presenter.showPending()
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }

    private val activityViewModel: ApplicationStore by activityViewModels()

}
