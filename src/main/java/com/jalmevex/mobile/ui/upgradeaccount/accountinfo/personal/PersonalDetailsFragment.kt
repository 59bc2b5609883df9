/*
 * Drives one step of a multi-step personal details form. Each input's change, pick or selection
 * listener sends its value to the injected presenter, and the presenter replies through the
 * AccountInfoView overrides, which fill fields, show errors, drive the step indicator or navigate.
 * Wiring happens in onViewCreated, which ends with presenter.start(); hideTermsDialog and
 * onLoginRefreshed call start() again. Two disposable sets follow different lifecycles:
 * keyboard-height padding lives from onResume to onPause, and focus scrolling lives from
 * onViewCreated to onDestroyView. The activity-scoped ApplicationStore is shared state, and
 * showAccountId writes the chosen gender into it.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentPersonalDetailsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlin.LazyThreadSafetyMode
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.inject
import unnamed.TelemedicineAddressView
import unnamed.AccountInfoView
import unnamed.SettingsView
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.GeoLocation
import unnamed.IndicatorPresenter
import unnamed.PersonalDetailsCheckedListener
import unnamed.PersonalDetailsFragmentArgs
import unnamed.StepNavigationCallbacks
import unnamed.SelectableListItem
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getColorCompat
import unnamed.gone
import unnamed.showEmptyInputError
import unnamed.visible

/**
 * Both the view callbacks and StepNavigationCallbacks land here; onNext and onPrevious only hand
 * off to the presenter, so no step logic runs in the fragment itself.
 */
class PersonalDetailsFragment :
    BaseSnackbarFragment<FragmentPersonalDetailsBinding>(FragmentPersonalDetailsBinding::inflate),
    AccountInfoView, StepNavigationCallbacks {

    /**
     * Koin builds the presenter with this fragment as its parameter, so the presenter reports back
     * to this instance; NONE mode skips locking, so every lazy declared this way must first be
     * read on the main thread.
     */
    val presenter: TelemedicineAddressView by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(this)
    }
    private val analytics: AnalyticsScreen by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Resolved with the host activity as its parameter, so the first access needs the fragment
     * attached, or requireActivity throws.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    /**
     * One adapter instance holds the gender list, the current selection and the enabled flag. It
     * is attached to the RecyclerView in onViewCreated and detached in onDestroyView.
     */
    private val genderAdapter: PersonalDetailsGenderAdapter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)

    private val navController by fragmentLazy { findNavController() }
    /**
     * Scoped to the activity, so other fragments hosted in that activity read and write the same
     * store.
     */
    private val sharedViewModel: ApplicationStore by activityViewModels()
    private val navArgs: PersonalDetailsFragmentArgs by navArgs()
    private val disposables = CompositeDisposable()
    private val resumeDisposables = CompositeDisposable()
    /**
     * Read once from the activity intent on first access; a missing intent or a missing extra
     * yields false.
     */
    private val isCustomerRestricted by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) == true
    }
    private val isCustomerSuspended by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_ACCOUNT_SUSPENDED", false) == true
    }
    private val isCustomerRejected by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false) == true
    }

    /**
     * Sent to the step indicator on every resume, so the indicator shows this step again when the
     * user returns from another screen.
     */
    private val stepIndex = 3

    /**
     * These four overrides answer the presenter's queries: three return the intent flags above,
     * and getCurrentState exposes the shared store.
     */
    override fun isLoading(): Boolean {
        return isCustomerRestricted
    }

    override fun isEditable(): Boolean {
        return isCustomerSuspended
    }

    override fun getCurrentState(): ApplicationStore {
        return sharedViewModel
    }

    override fun isFormValid(): Boolean {
        return isCustomerRejected
    }

    /**
     * Subscriptions made here go into resumeDisposables, which onPause clears, so each resume adds
     * one fresh keyboard-height subscription instead of stacking them.
     */
    override fun onResume() {
        super.onResume()
        indicatorConfigurator.indicatorContainer.setCurrentStep(stepIndex)

        // Keeps the form above the keyboard by padding the scroll view's bottom.
        (requireActivity() as SettingsView)
            .keyboardHeight
            .subscribe { binding.detailsScrollView.updatePadding(bottom = it) }
            .addTo(resumeDisposables)
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable, unlike dispose(),
     * so the next onResume can add to it again.
     */
    override fun onPause() {
        resumeDisposables.clear()
        super.onPause()
    }

    /**
     * Whenever keyboardContainer emits, the focused child of the form container is scrolled into
     * view. The cast throws ClassCastException if the host activity does not implement
     * SettingsView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as SettingsView)
            .keyboardContainer
            .subscribe { scrollToView(binding.personalFragmentContainer.focusedChild) }
            .addTo(disposables)

        // Text fields report after every change, the birth date on a dialog pick and the birth
        // place on a dropdown pick. onDestroyView removes each of these listeners so a torn-down
        // view cannot reach the presenter.
        binding.apply {
            firstNameInput.addAfterChangeListener { presenter.onFirstNameChanged(it) }
            middleNameInput.addAfterChangeListener { presenter.onMiddleNameChanged(it) }
            lastNameInput.addAfterChangeListener { presenter.onLastNameChanged(it) }
            birthDateInput.setOnDialogItemClickedListener { presenter.onBirthDatePicked(it) }
            birthPlaceInput.setOnDropdownItemClickedListener { presenter.onBirthPlaceSelected(it) }
            mobileNumberInput.addAfterChangeListener { presenter.onMobileNumberChanged(it) }
            emailInput.addAfterChangeListener { presenter.onEmailChanged(it) }

            // Gaining or losing focus on any of these four fields scrolls that field to the top of
            // the scroll view.
            firstNameInput.addOnFocusChangeListener { scrollToView(firstNameInput) }
            middleNameInput.addOnFocusChangeListener { scrollToView(middleNameInput) }
            lastNameInput.addOnFocusChangeListener { scrollToView(lastNameInput) }
            emailInput.addOnFocusChangeListener { scrollToView(emailInput) }
            // The listener is given the fragment itself, so it can call back into this view.
            middleNameCheckbox.setOnCheckedChangeListener(PersonalDetailsCheckedListener(this@PersonalDetailsFragment))
        }

        binding.apply {
            val adapter = genderAdapter
            // After the presenter records the choice, every row is notified as changed, not just
            // the tapped one, so the previously selected row is rebound as well.
            adapter.onGenderSelected = {
                presenter.onGenderSelected(it)
                genderAdapter.genders.forEachIndexed { index, _ -> genderAdapter.notifyItemChanged(index) }
            }

            genderRecyclerView.adapter = genderAdapter
            // Builds the gender error text from a format string plus the gender label and colours
            // it red; showSaveButton and hideGenderError toggle its visibility later.
            genderError.text =
                getString(R.string.empty_input_error, getString(R.string.account_info_personal_gender))
            genderError.setTextColor(requireContext().getColorCompat(R.color.red))
        }

        // Called last so every listener and the adapter are in place before the presenter pushes
        // its first data.
        presenter.start()
    }

    /**
     * Replaces the whole gender list and redraws every row; showAccountId depends on this list
     * being filled first.
     */
    override fun showFavourites(genderList: List<CriteriaFilter<DictionaryModel>>) {
        genderAdapter.run {
            this.genders = genderList
            notifyDataSetChanged()
        }
    }

    override fun showBirthDate(birthDate: LocalDate, showMessage: Boolean) {
        binding.birthDateInput.setDate(birthDate, showMessage)
    }

    override fun hideBirthDate() {
        // Moves forward to the address step, passing isFromEdit set to false in the arguments.
        navController.navigate(
            R.id.action_personalDetailsFragment_to_addressFragment,
            Bundle().apply { putBoolean("isFromEdit", false) }
        )
    }

    override fun showFieldError(middleName: String, showError: Boolean) {
        binding.middleNameInput.setText(middleName, showError)
    }

    override fun showSaveButton() {
        binding.genderError.visible()
    }

    override fun hideSaveButton() {
        binding.birthPlaceInput.clear()
    }

    /**
     * Disables every control on the form, including the gender list through the adapter's enabled
     * flag and the middle-name checkbox.
     */
    override fun showDatePicker() {
        binding.apply {
            genderAdapter.enabled = false
            middleNameCheckbox.isEnabled = false
            nationalityInput.setInputEnabled(false)
            firstNameInput.setInputEnabled(false)
            middleNameInput.setInputEnabled(false)
            lastNameInput.setInputEnabled(false)
            birthDateInput.setInputEnabled(false)
            birthPlaceInput.setInputEnabled(false)
            mobileNumberInput.setInputEnabled(false)
            emailInput.setInputEnabled(false)
        }
    }

    override fun hideDatePicker() {
        binding.emailInput.clear()
    }

    override fun hideGenderError() {
        binding.genderError.gone()
    }

    override fun showBirthPlaceError() {
        binding.birthPlaceInput.showEmptyInputError(requireContext())
    }

    override fun showEmailError() {
        binding.emailInput.showEmptyInputError(requireContext())
    }

    override fun showMiddleNameError() {
        binding.middleNameInput.showEmptyInputError(requireContext())
    }

    override fun showSuccess() {
        binding.middleNameCheckbox.isChecked = true
    }

    override fun showEmailField(email: String) {
        binding.emailInput.setText(email)
    }

    override fun clearFields() {
        binding.middleNameInput.clear()
    }

    override fun showContacts(birthPlaceList: List<CriteriaFilter<GeoLocation>>) {
        binding.birthPlaceInput.setItems(birthPlaceList)
    }

    /**
     * first throws NoSuchElementException when no gender has this id, including when the list is
     * still empty, so this call must come after showFavourites. Example: with genders of ids 1 and
     * 2, an id of 2 marks the second entry as selected and stores its data as the shared gender.
     */
    override fun showAccountId(id: Long) {
        genderAdapter.selectedGender = genderAdapter.genders.first { it.id == id }

        getCurrentState().gender = genderAdapter.genders.first { it.id == id }.data

        genderAdapter.notifyDataSetChanged()
    }

    override fun showConfirmDialog() {
        binding.middleNameInput.setText("", false)
    }

    override fun hideConfirmDialog() {
        binding.mobileNumberInput.showEmptyInputError(requireContext())
    }

    override fun showProgress() {
        indicatorConfigurator.run { indicatorContainer.show() }
    }

    override fun hideProgress() {
        binding.mobileNumberInput.clear()
    }

    override fun showNotFound() {
        indicatorConfigurator.run { indicatorContainer.hide() }
    }

    override fun showBirthDateError() {
        binding.birthDateInput.setError(R.string.account_info_personal_birth_date_error)
    }

    override fun goBack() {
        navController.popBackStack()
    }

    /**
     * Sets the top bar title, then, in order, hides the keyboard and calls showRetry, showContent
     * and setIcon on the indicator container, using a drawable loaded from resources.
     */
    override fun showTermsDialog() {
        topBarConfigurator.setTitle(getString(R.string.registration_verify_account))

        indicatorConfigurator.run {
            indicatorContainer.hideKeyboard()
            indicatorContainer.showRetry()
            indicatorContainer.showContent()
            indicatorContainer.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded))
        }
    }

    override fun hideNetworkError() {
        binding.middleNameInput.setText("", true)
    }

    override fun onLoginRefreshed() = hideTermsDialog()

    /**
     * Restarts the presenter on the existing view without wiring the listeners again;
     * onLoginRefreshed reaches this same path.
     */
    override fun hideTermsDialog() {
        presenter.start()
    }

    override fun hideCancelDialog() {
        binding.firstNameInput.clear()
    }

    override fun showFirstNameError() {
        binding.firstNameInput.showEmptyInputError(requireContext())
    }

    override fun showNextStep() {
        analytics.track(requireActivity(), "Personal Details")
    }

    override fun showMobileField(firstName: String, showMessage: Boolean) {
        binding.firstNameInput.setText(firstName, showMessage)
    }

    override fun resetForm() {
        binding.middleNameCheckbox.isEnabled = false
    }

    /**
     * Wraps the location in a CriteriaFilter built from its id and name so the dropdown can show
     * it as the selected item.
     */
    override fun showBirthPlace(birthPlace: GeoLocation) {
        binding.birthPlaceInput.setSelectedItem(
            CriteriaFilter(birthPlace.id, birthPlace.name, birthPlace, true),
            true
        )
    }

    override fun showCancelDialog() {
        binding.lastNameInput.clear()
    }

    override fun onNext() {
        presenter.onNext()
    }

    override fun showMobileNumber(mobileNumber: String, showMessage: Boolean) {
        binding.mobileNumberInput.setText(mobileNumber, showMessage)
    }

    override fun showLastNameError() {
        binding.lastNameInput.showEmptyInputError(requireContext())
    }

    /**
     * Forwards the isFromEdit argument this screen was opened with to the presenter.
     */
    override fun onPrevious() {
        presenter.onPrevious(navArgs.isFromEdit)
    }

    override fun showLastName(lastName: String, showError: Boolean) {
        binding.lastNameInput.setText(lastName, showError)
    }

    /**
     * The when is used as an expression over Fields, so adding a constant without a matching
     * branch fails to compile.
     */
    override fun showField(field: Fields) {
        binding.apply {
            val targetView = when (field) {
                Fields.FIRST_NAME -> firstNameInput
                Fields.LAST_NAME -> lastNameInput
                Fields.MIDDLE_NAME -> middleNameInput
                Fields.GENDER -> genderRecyclerView
                Fields.BIRTH_DATE -> birthDateInput
                Fields.BIRTH_PLACE -> birthPlaceInput
                Fields.PHONE -> mobileNumberInput
                Fields.EMAIL -> emailInput
            }

            // Posted so the scroll runs after pending layout. view.top is measured from the view's
            // direct parent, so the offset matches the scroll position only for views laid out
            // directly in the scrolled content.
            detailsScrollView.post { detailsScrollView.scrollTo(0, targetView.top) }
        }
    }

    override fun showDuplicateEmail() {
        binding.emailInput.setError(getString(R.string.verification_duplicate_email_warning))
    }

    override fun hideLoadingState() {
        binding.birthDateInput.clear()
    }

    /**
     * Undoes the wiring from onViewCreated: listeners and the adapter are removed,
     * disposables.clear ends the keyboardContainer subscription, and presenter.onDestroy runs, all
     * before the base class tears down the view.
     */
    override fun onDestroyView() {
        binding.firstNameInput.clearTextWatchers()
        binding.middleNameInput.clearTextWatchers()
        binding.lastNameInput.clearTextWatchers()
        binding.birthDateInput.setOnDialogItemClickedListener(null)
        binding.birthPlaceInput.setOnDropdownItemClickedListener(null)
        binding.mobileNumberInput.clearTextWatchers()
        binding.emailInput.clearTextWatchers()
        binding.genderRecyclerView.adapter = null
        disposables.clear()
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * A null target is ignored, which covers keyboardContainer emissions while no child has focus;
     * otherwise it scrolls the same way showField does.
     */
    fun scrollToView(targetView: View?) {
        if (targetView != null) {
            binding.detailsScrollView.post { binding.detailsScrollView.scrollTo(0, targetView.top) }
        }
    }
}
