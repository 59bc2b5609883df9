/*
 * Drives a screen for editing or adding a favourite biller. It forwards user input to an injected
 * presenter, which is created with this fragment as its parameter, and redraws the screen through
 * the EditFavouriteBillerView callbacks the presenter calls. onViewCreated attaches the listeners
 * and then starts the presenter with the mode from the navigation arguments. onLoginRefreshed
 * restarts it the same way. Extra bill fields are built at runtime by a FieldViewBuilder, which
 * reports each edit to presenter.showBiller. The screen closes either by navigating to the
 * favourites list with a snackbar model or by navigating up.
 */
package com.jalmevex.mobile.ui.bills.favourites.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ContentMarker
import unnamed.DynamicFieldModel
import unnamed.EditFavouriteBillerArgs
import unnamed.EditFavouriteBillerView
import unnamed.FavouriteBillerEditView
import unnamed.FieldViewBuilder
import com.jalmevex.mobile.databinding.FragmentBillFavouritesEditBinding
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.focusWithKeyboard
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.navControllerFor
import unnamed.onDebouncedClick
import unnamed.showView
import java.io.Serializable

class EditFavouriteBillerFragment : BaseSnackbarFragment<FragmentBillFavouritesEditBinding>(
    FragmentBillFavouritesEditBinding::inflate
), EditFavouriteBillerView {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Koin passes this fragment to the presenter so the presenter can call back into the view
     * methods below.
     */
    private val presenter: FavouriteBillerEditView by inject { parametersOf(this) }

    private val titleSetter: ContentMarker by inject()
    /**
     * Resolved with requireActivity(), so it must first be read once the fragment is attached, as
     * in onLifecycleCreate.
     */
    private val topBarConfigurator: TopBarConfigurator by inject { parametersOf(requireActivity()) }

    private val navController by fragmentLazy { navControllerFor(this) }
    private val navArgs by navArgs<EditFavouriteBillerArgs>()

    private val billFieldDrawer by fragmentLazy {
        // Edits in the generated fields are reported straight to
        // presenter.showBiller.
        FieldViewBuilder(requireContext(), presenter::showBiller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text change goes straight to the presenter; the fragment does no validation of its
        // own.
        binding.amountInput.addAfterChangeListener { presenter.showError(it) }
        binding.nameInput.addAfterChangeListener { presenter.showMessage(it) }
        binding.saveButton.onDebouncedClick { presenter.hideLoading() }

        // Runs after the listeners are attached, so any text the presenter sets during start-up
        // also reaches them.
        presenter.showEditMode(navArgs.mode)
    }

    override fun showFields(fields: List<DynamicFieldModel>) {
        // Clearing first keeps repeated calls, such as the restart in onLoginRefreshed, from
        // stacking duplicate field views.
        binding.dynamicFieldContainer.removeAllViews()
        billFieldDrawer.addFieldViews(fields, binding.dynamicFieldContainer)

    }

    override fun showTitle(name: String) {
        binding.nameInput.setText(name)
    }

    override fun updateField(field: DynamicFieldModel, value: String?) {
        // A null value is written as an empty string, which blanks the field.
        billFieldDrawer.setFieldValue(field, value.orEmpty())
    }

    override fun showSaving() {
        binding.nameInput.clearError()
    }

    override fun hideKeyboard() {
        binding.nameInput.focusWithKeyboard(requireContext())
    }

    override fun showLoader() {
        binding.progressView.showView()
    }

    override fun hideLoader() {
        binding.progressView.hideView()
    }

    override fun showSnackbar(snackbarModel: FavouriteBillerSnackbar) {
        // The model goes into the arguments as Parcelable or Serializable, whichever it implements
        val arguments = Bundle()
        // The check looks at the declared class rather than the instance. If the class implements
        // neither interface, the bundle stays empty and navigation still happens.
        if (Parcelable::class.java.isAssignableFrom(FavouriteBillerSnackbar::class.java)) {
            arguments.putParcelable("snackbarModel", snackbarModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteBillerSnackbar::class.java)) {
            arguments.putSerializable("snackbarModel", snackbarModel as Serializable)
        }
        navController.navigate(
            R.id.action_editFavouriteBillerFragment_to_favouriteBillersFragment,
            arguments,
        )
    }

    override fun showSaved() {
        titleSetter.launchTarget(requireActivity(), "Edit favourite biller")
    }

    override fun showError() {
        navController.navigateUp()
    }

    override fun showErrorMessage(amount: String) {
        binding.amountInput.setText(amount)
    }

    override fun onLifecycleCreate() {
        // Toolbar back presses are handed to presenter.showSuccess.
        topBarConfigurator.host.toolbar.setBackButtonAction {
            presenter.showSuccess()
        }

        topBarConfigurator.setTitle(getString(R.string.favorite_edit_header))
        (requireActivity() as TopBarActivityContract).showBack()
    }

    override fun onLoginRefreshed() {
        // Calls presenter.showLoading first, as onDestroyView does, before starting again with the
        // same mode.
        presenter.showLoading()
        presenter.showEditMode(navArgs.mode)
    }

    override fun showWarning(name: String) {
        binding.billerInput.setText(name, false)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the presenter hears of it while the view is still
        // in place.
        presenter.showLoading()
        super.onDestroyView()
    }
}
