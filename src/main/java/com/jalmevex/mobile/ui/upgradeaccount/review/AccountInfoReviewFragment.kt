/*
 * Shows a read-only review of the account-upgrade details held in an activity-scoped
 * ApplicationStore and lets the user jump back to earlier steps to edit them. Edit-button clicks
 * and navigation callbacks go to AccountInfoReviewPresenter, which calls back through the
 * AccountInfoReviewView methods here to fill labels, hide sections, toggle progress, navigate or
 * start OngoingVerificationActivity. The presenter is started once listeners are in place, and
 * again on login refresh. When the view is destroyed, the padding subscription is cleared and the
 * presenter is detached before the base class tears down.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import unnamed.FragmentUpgradeAccountReviewBinding
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.review.consent.VerificationConsentBottomSheet
import unnamed.formatMonthDayYear
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountInfoReviewPresenter
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.AccountInfoReviewView
import unnamed.cancelClicks
import unnamed.hide
import unnamed.setOnDebouncedClickListener
import unnamed.show
import unnamed.viewLifecycleLazy
import unnamed.setProgress

/**
 * Acts as the presenter's view, as a step in the step navigation, and as the listener for the
 * consent bottom sheet, so those sources all call into this one fragment.
 */
class AccountInfoReviewFragment :
    BaseSnackbarFragment<FragmentUpgradeAccountReviewBinding>(FragmentUpgradeAccountReviewBinding::inflate),
    StepNavigationCallbacks, AccountInfoReviewView,
    VerificationConsentBottomSheet.VerificationConsentDialogListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read lazily, on first access, from the hosting activity's intent; a missing intent or
     * missing extra yields false, and the value is then fixed for the fragment's lifetime.
     */
    override val isCustomerRestricted: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false
    }

    override val isCustomerSuspended: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_ACCOUNT_SUSPENDED", false) ?: false
    }

    override val isCustomerRejected: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false)
            ?: false
    }

    /**
     * Obtained with activityViewModels, so any fragment of the same activity asking for
     * ApplicationStore this way sees the same form data entered in earlier steps.
     */
    override val form: ApplicationStore by activityViewModels()
    /**
     * Passed to setProgress on the indicator container in onLifecycleCreate.
     */
    private val stepNumber = 6
    /**
     * Receives this fragment as its parameter, which is how the presenter reaches the view
     * callbacks below.
     */
    private val presenter: AccountInfoReviewPresenter by lifecycleScope.inject { parametersOf(this) }
    private val analyticsTracker: AnalyticsScreen by lifecycleScope.inject()
    private val navController by viewLifecycleLazy {
        findNavController()
    }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Holds the bottom-padding subscription from onLifecycleCreate until onDestroyView clears it.
     */
    private val disposables = CompositeDisposable()

    override fun onConfirmSubmission() {
        presenter.confirmSubmission()
    }

    override fun showVerificationConsent() {
        VerificationConsentBottomSheet().show(childFragmentManager, VerificationConsentBottomSheet::class.java.name)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            personalDetailsEditButton.show()
            // Each edit button is made visible and its click is only forwarded to the presenter;
            // which screen follows is left to the presenter.
            personalDetailsEditButton.setOnDebouncedClickListener {
                presenter.showOtpEntry()
            }
            addressEditButton.show()
            addressEditButton.setOnDebouncedClickListener {
                presenter.showFailure()
            }
            permanentAddressEditButton.show()
            permanentAddressEditButton.setOnDebouncedClickListener {
                presenter.showFailure()
            }
            additionalDetailsEditButton.show()
            additionalDetailsEditButton.setOnDebouncedClickListener {
                presenter.showSuccess()
            }
        }
        // Called after all click listeners are set, so any view callback the presenter makes lands
        // on a fully wired layout.
        presenter.start()
    }

    override fun updateSssViews() {
        with(binding) {
            sssLabel.cancelClicks()
            sssTitle.cancelClicks()
        }
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(getString(R.string.registration_verify_account))
        indicatorConfigurator.indicatorContainer.setProgress(stepNumber)
        // The hosting activity must implement SettingsView, or this cast throws; each emitted
        // height becomes the scroll view's bottom padding, e.g. an emission of 120 sets bottom
        // padding to 120 pixels.
        disposables += (requireActivity() as SettingsView).r().subscribe({ height ->
            binding.accountDetailsScrollView.updatePadding(
                bottom = height
            )
        })
        indicatorConfigurator.indicatorContainer.hideKeyboard()
        indicatorConfigurator.indicatorContainer.showEmpty()
        indicatorConfigurator.indicatorContainer.showContent()
        indicatorConfigurator.indicatorContainer.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded
            )
        )
    }

    override fun onOfferShown() {
        with(binding) {
            addressHeaderLabel.text = getString(R.string.account_info_address_present_address)
        }
    }

    override fun showDatePicker() {
        with(binding) {
            permanentAddressLayout.cancelClicks()
            // Province is optional: its label and title are hidden when null and its text is set
            // only when present, while city and barangay are forced with !! and throw if still
            // null.
            permanentProvinceLabel.isVisible = form.permanentAddress.province != null
            permanentProvinceTitle.isVisible = form.permanentAddress.province != null
            form.permanentAddress.province?.let {
                permanentProvinceLabel.text = it.name
            }
            permanentCityLabel.text = form.permanentAddress.city!!.name
            permanentBarangayLabel.text = form.permanentAddress.barangay!!.name
            permanentStreetLabel.text = form.permanentAddress.street
            permanentPostalCodeLabel.text = form.permanentAddress.postalCode
        }
    }

    override fun showFees() {
        with(binding) {
            provinceLabel.isVisible = form.presentAddress.province != null
            provinceTitle.isVisible = form.presentAddress.province != null
            form.presentAddress.province?.let {
                provinceLabel.text = it.name
            }
            // Builds the display name with single spaces: first "Ana", middle "Cruz", last "Reyes"
            // gives "Ana Cruz Reyes"; a null or empty middle name gives "Ana Reyes".
            fullNameLabel.text = StringBuilder(form.firstName)
                .apply {
                    if (!form.middleName.isNullOrEmpty()) {
                        append(' ').append(form.middleName)
                    }
                }
                .append(' ')
                .append(form.lastName)
                .toString()
            genderLabel.text = form.gender!!.value
            dateOfBirthLabel.text = form.birthDate.formatMonthDayYear()
            placeOfBirthLabel.text = form.birthPlace!!.name
            mobileNumberLabel.text = form.mobileNumber
            emailLabel.text = form.email
            cityLabel.text = form.presentAddress.city!!.name
            barangayLabel.text = form.presentAddress.barangay!!.name
            streetLabel.text = form.presentAddress.street
            postalCodeLabel.text = form.presentAddress.postalCode
            // Sources are joined with a comma and space, e.g. ["Salary", "Business"] shows
            // "Salary, Business"; an empty selection shows blank text.
            sourceOfFundsLabel.text = form.selectedIncomeFunds.joinToString(", ")
            // A null nature of work sets null text, which the TextView shows as empty.
            natureOfWorkLabel.text = form.natureOfWork?.value
            sssLabel.text = form.sss
            gsisLabel.text = form.gsis
            tinLabel.text = form.tin
        }
    }

    override fun clearErrors() {
        // Passes isFromEdit = true so the destination step can tell it was opened from this
        // review.
        navController.navigate(
            R.id.action_accountInfoReviewFragment_to_additionalDetailsFragment,
            bundleOf("isFromEdit" to true),
            null
        )
    }

    override fun showReview() {
        navController.navigate(
            R.id.action_accountInfoReviewFragment_to_personalDetailsFragment,
            bundleOf("isFromEdit" to true),
            null
        )
    }

    override fun hideFees() {
        navController.navigate(
            R.id.action_accountInfoReviewFragment_to_addressFragment,
            bundleOf("isFromEdit" to true),
            null
        )
    }

    /**
     * Removes both the permanent address block and its label from view.
     */
    override fun finishFlow() {
        with(binding) {
            permanentAddress.hide()
            permanentAddressLabel.hide()
        }
    }

    override fun showConfirmation() {
        // Starts the verification activity on top; this fragment and its activity are not finished
        // here.
        startActivity(
            OngoingVerificationActivity.createIntent(
                requireContext()
            )
        )
    }

    override fun showTerms() {
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    override fun hideTerms() {
        indicatorConfigurator.indicatorContainer.hideProgress()
    }

    override fun returnToPreviousScreen() {
        navController.navigateUp()
    }

    override fun resetForm() {
        with(binding) {
            gsisLabel.cancelClicks()
            gsisTitle.cancelClicks()
        }
    }

    override fun showAmountError() {
        with(binding) {
            tinLabel.cancelClicks()
            tinTitle.cancelClicks()
        }
    }

    override fun navigateBack() {
        with(binding) {
            natureOfWorkTitle.cancelClicks()
            natureOfWorkLabel.cancelClicks()
        }
    }

    override fun onNext() {
        // Moves forward to the document step with an empty argument bundle, unlike the edit
        // routes, which pass isFromEdit.
        navController.navigate(R.id.action_accountInfoReviewFragment_to_documentFragment, Bundle(), null)
    }

    override fun launchSubmit() {
        analyticsTracker.launchTarget(requireActivity(), "Account Info Review")
    }

    /**
     * Back navigation from the step host is delegated to the presenter rather than handled here.
     */
    override fun onPrevious() {
        presenter.goBack()
    }

    override fun onDestroyView() {
        // Clearing first disposes the padding subscription so it no longer writes to the binding;
        // the presenter is then detached before the base class tears down the view.
        disposables.clear()
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Runs presenter.start again, the same call made in onViewCreated.
     */
    override fun onLoginRefreshed() {
        presenter.start()
    }
}
