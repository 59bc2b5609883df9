/*
 * Runs one account-upgrade step that collects a BRN and a birth date through two input fields.
 * Field edits go to the injected presenter, and navigation requests from the step host go to it as
 * well. The presenter calls back into the view methods here to mark fields with errors, refresh
 * them, scroll to them, navigate, and toggle a processing overlay and the shared indicator
 * container. Two activity streams are subscribed at different lifecycle points. The clicks stream
 * lives from onViewCreated to onDestroyView, and the padding stream lives from onStart to onStop.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn

import io.reactivex.internal.functions.Functions
import org.koin.androidx.scope.lifecycleScope
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.uicomponents.inputfield.InputFieldView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseConfirmationFragment
import unnamed.BrnFocusConsumer
import unnamed.BrnScrollRunnable
import unnamed.FragmentBrnBinding
import unnamed.IndicatorPresenter
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.UpgradeAccountInfoView
import unnamed.dismissKeyboard
import unnamed.getIndicatorContainer
import unnamed.hideView
import unnamed.lifecycleAwareLazy
import unnamed.showInputError
import unnamed.showView
import unnamed.setProgress
import unnamed.retrySignal
import unnamed.clickSubject

class BrnFragment : BaseConfirmationFragment<FragmentBrnBinding>(FragmentBrnBinding::inflate), UpgradeAccountInfoView, StepNavigationCallbacks {

    /**
     * Injected from the fragment's lifecycle scope with the fragment itself as parameter, and
     * handed out again by getResultHandler.
     */
    private val presenter: BrnPresenter by lifecycleScope.inject { parametersOf(this) }
    private val viewModel: ApplicationStore by activityViewModels()
    private val infoDisplay: AnalyticsScreen by lifecycleScope.inject()
    /**
     * Resolved with the host activity as parameter, so the indicator container it returns belongs
     * to the activity rather than to this fragment.
     */
    val processingPresenter: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val titleController: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Holds view-lifetime subscriptions. clear() disposes them but leaves the composite usable, so
     * a recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds subscriptions made in onStart, cleared in onStop so that each start subscribes afresh
     * without piling up.
     */
    private val startedDisposables = CompositeDisposable()

    /**
     * findNavController runs only through this delegate, when navigation is first needed.
     */
    private val navController: NavController by lifecycleAwareLazy(this) { findNavController() }

    /**
     * Removes the birth-date listeners and the BRN dialog listener, so later input no longer
     * reaches the presenter through them.
     */
    override fun hideLoading() {
        binding.birthDateInput.clearListeners()
        binding.brnInput.setOnDialogItemClickedListener(null)
    }

    override fun showRetryError() {
        showInputError(binding.brnInput, requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Resets the indicator's progress to 0 on every start, including a return from the
        // background.
        processingPresenter.getIndicatorContainer().setProgress(0)

        // Apply each emitted value as the scroll view's bottom padding
        (requireActivity() as SettingsView).retrySignal
            .subscribe({ padding: Int ->
                val scrollContainer: ScrollView = binding.brnScrollView
                // Left, top and right are read back so that only the bottom changes; an emitted
                // 240 gives bottom padding 240 with the other sides kept.
                val left: Int = scrollContainer.paddingLeft
                val top: Int = scrollContainer.paddingTop
                val right: Int = scrollContainer.paddingRight
                scrollContainer.setPadding(left, top, right, padding)
            }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            .addTo(startedDisposables)
    }
 
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as SettingsView).clickSubject
            .subscribe(BrnFocusConsumer(this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            .addTo(disposables)

        // BRN text changes and birth-date dialog picks are both forwarded to the presenter before
        // it is started.
        binding.brnInput.addAfterChangeListener { text -> presenter.onBrnChanged(text) }
        binding.birthDateInput.setOnDialogItemClickedListener { date -> presenter.onBirthDateChanged(date) }
        presenter.start()
    }

    override fun showSuccess() {
        val scrollContainer: ScrollView = binding.brnScrollView

        val left: Int = scrollContainer.paddingLeft
        val top: Int = scrollContainer.paddingTop
        val right: Int = scrollContainer.paddingRight

        // Sets the bottom padding back to 0, undoing any value applied from the padding stream.
        scrollContainer.setPadding(left, top, right, 0)
    }

    override fun showEmptyState() {
        val actionId: Int = R.id.action_brnFragment_to_personalDetailsFragment
        // Pops up to and including initUpgradeFragment before showing personal details, so back
        // does not return into this flow; isFromEdit is passed as false.
        val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(R.id.initUpgradeFragment, true).build()
        val bundle = Bundle()
        bundle.putBoolean("isFromEdit", false)

        navController.navigate(actionId, bundle, navOptions)
    }

    override fun showNextStep() {
        // Shows the processing overlay and switches the indicator container to its empty state
        // with the shadowed background; hideProgress reverses these steps.
        showView(binding.processingLayout)

        processingPresenter.getIndicatorContainer().hideKeyboard()
        processingPresenter.getIndicatorContainer().showEmpty()

        val roundedBackground: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_with_shadow)
        processingPresenter.getIndicatorContainer().setIcon(roundedBackground)
    }

    override fun showFields(field: Fields) {
        val target: InputFieldView = when (field) {
            Fields.BRN -> binding.brnInput
            Fields.BIRTH_DATE -> binding.birthDateInput
        }

        // Posting the scroll queues it behind pending view work on the UI thread, so the target
        // field has been laid out when the scroll runs.
        binding.brnScrollView.post(BrnScrollRunnable(target, this))
    }

    override fun showError() {
        // Pops one destination off the back stack.
        navController.navigateUp()
    }

    override fun showLoading() {
        // Reports this screen under the fixed name "Verify account - BRN".
        infoDisplay.launchTarget(requireActivity(), "Verify account - BRN")
    }

    override fun navigateBack() {
        showInputError(binding.birthDateInput, requireContext())
    }

    /**
     * Sets the title and gives the indicator its plain rounded background without shadow;
     * showNextStep and hideProgress later swap in the shadowed one.
     */
    override fun onLifecycleCreate() {
        titleController.setTitle(getString(R.string.registration_verify_account))

        val roundedBackground: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded)
        processingPresenter.getIndicatorContainer().setIcon(roundedBackground)
        processingPresenter.getIndicatorContainer().hideKeyboard()
        processingPresenter.getIndicatorContainer().showEmpty()
    }

    override fun onNext() {
        presenter.goNext()
    }

    override fun showConfirmation() {
        binding.brnInput.refreshState()
    }

    override fun onPrevious() {
        presenter.goBack()
    }

    override fun showProgress() {
        binding.birthDateInput.refreshState()
    }

    override fun hideProgress() {

        dismissKeyboard(view)

        hideView(binding.processingLayout)
        processingPresenter.getIndicatorContainer().showRetry()
        processingPresenter.getIndicatorContainer().showContent()

        val roundedBackground: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_with_shadow)
        processingPresenter.getIndicatorContainer().setIcon(roundedBackground)
    }

    override fun onStop() {
        // Cleared before super.onStop, so padding updates stop reaching the view while the
        // fragment is stopped.
        startedDisposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        // The presenter is detached first, then subscriptions are disposed, both before the base
        // class drops the binding that the presenter's detach still uses.
        presenter.detach()
        disposables.clear()
        super.onDestroyView()
    }

    override fun getScreenState(): ApplicationStore {
        return viewModel
    }

    /**
     * Left empty, so a login refresh triggers nothing on this screen.
     */
    override fun onLoginRefreshed() {}

    override fun getResultHandler(): BrnPresenter {
        return presenter
    }
}
