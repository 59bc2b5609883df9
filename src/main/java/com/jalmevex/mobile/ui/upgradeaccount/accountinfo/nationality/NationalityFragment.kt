/*
 * Shows two radio-group questions in a multi-step account flow and forwards each answer, and each
 * next or previous step, to an injected ActionHandler. The fragment passes itself as the
 * NationalityView that the module hands to ViewPresenter, and it supplies the navigation targets
 * that view declares. The other collaborators are resolved from the fragment's Koin lifecycle
 * scope, with the host activity as their parameter. While resumed, it turns each value from the
 * activity's retrySignal into bottom padding for the scroll view, and it clears that subscription
 * on pause and again when the view is destroyed.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.nationality

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentNationalityBinding
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActionHandler
import unnamed.AnalyticsScreen
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.NationalityView
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.plusAssign
import unnamed.viewLazy
import unnamed.setProgress
import unnamed.retrySignal

class NationalityFragment : BaseSnackbarFragment<FragmentNationalityBinding>(
    FragmentNationalityBinding::inflate
), NationalityView, StepNavigationCallbacks {

    companion object {
        private const val defaultIndex = 0
    }

    /**
     * Passed to setProgress on every resume, so the shared indicator marks this as step 1.
     */
    override val stepIndex: Int = 1

    /**
     * parametersOf(this) gives the module the NationalityView it destructures for ViewPresenter;
     * the handler is created once per fragment scope.
     */
    private val presenter by lifecycleScope.inject<ActionHandler> { parametersOf(this) }
    private val interactor by lifecycleScope.inject<AnalyticsScreen>()
    /**
     * Lazy, so requireActivity() runs only on first access, in onResume or onLifecycleCreate, once
     * the fragment is attached.
     */
    private val sharedViewModel by lifecycleScope.inject<IndicatorPresenter> { parametersOf(requireActivity()) }
    private val headerController by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }

    override fun navigateToNotEligible() {
        navController.navigate(
            R.id.action_nationalityFragment_to_notEligibleFragment,
            Bundle(),
            null
        )
    }

    override fun onLoginRefreshed() {
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.indicatorContainer.setProgress(stepIndex)

        // The cast throws if the host activity is not a SettingsView. Subscribing here and
        // clearing in onPause keeps at most one live subscription per resume.
        disposables += (requireActivity() as SettingsView).retrySignal
            .subscribe({
                // An emitted value of, say, 48 sets a bottom padding of 48 px on the scroll view.
                binding.detailsScrollView.updatePadding(bottom = it)
            })
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun navigateToInstitution() {
        navController.navigate(
            R.id.action_nationalityFragment_to_institutionFragment,
            Bundle(),
            null
        )
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the listed button ids trigger a call; any other id, such as -1 when the check is
        // cleared, falls through the when with no action.
        binding.confirmNationalityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.nationalityNoButton -> presenter.onStart()
                R.id.nationalityYesButton -> presenter.onStop()
            }
        }

        binding.confirmResidenceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.nonUsResidentButton -> presenter.onDismiss()
                R.id.usResidentButton -> presenter.onCancel()
            }
        }
    }

    override fun onLifecycleCreate() {
        val resources = getString(R.string.registration_verify_account)
        headerController.setTitle(resources)

        // These run in this order on the shared indicator container after the title is set.
        sharedViewModel.indicatorContainer.hideKeyboard()
        sharedViewModel.indicatorContainer.showEmpty()
        sharedViewModel.indicatorContainer.showContent()

        sharedViewModel.indicatorContainer.setIcon(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded)
        )
    }

    override fun onNext() {
        presenter.onBack()
    }

    override fun onPrevious() {
        presenter.onNext()
    }

    private val navController by viewLazy {
        findNavController()
    }

    /**
     * Shared by onResume, onPause and onDestroyView; it holds only the retrySignal subscription.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear() keeps the container usable when the view is recreated
        disposables.clear()
        super.onDestroyView()
    }
}
