/*
 * Edits a saved transfer contact through a form made of a bank dropdown, a recipient name input, a
 * recipient identifier input and a save button. Each user edit goes to a presenter from the Koin
 * lifecycle scope, and the presenter drives the screen back through the FavouriteContactsView
 * callbacks, which set items, text, field errors, the top bar title and progress visibility. The
 * presenter is started in onViewCreated and stopped in onDestroyView, and onLoginRefreshed
 * restarts it. A QR scan runs as an activity for result, and its parsed model goes back to the
 * presenter as a pre-fill.
 */
package com.jalmevex.mobile.ui.transfer.favourites.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.databinding.FragmentTransferContactEditBinding
import com.jalmevex.mobile.ui.dashboard.scanqr.ScanQrActivity
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.DictionaryModel
import unnamed.EditTransferContactArgs
import unnamed.CriteriaFilter
import unnamed.EditTransferContactContract
import unnamed.FavouriteContactsView
import unnamed.TopBarActivityContract
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.clicks
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.show
import unnamed.showView

internal class EditTransferContactFragment :
    BaseSnackbarFragment<FragmentTransferContactEditBinding>(FragmentTransferContactEditBinding::inflate),
    FavouriteContactsView {

    companion object {
        /**
         * The same code is used by navigateBack to launch the scanner and by onActivityResult to
         * recognise its result, so the two must stay equal.
         */
        private const val SCAN_QR_REQUEST_CODE = 9000
    }

    /**
     * The fragment passes itself to the presenter as its parameter, and the presenter reports back
     * to it through the view callbacks below.
     */
    private val presenter: EditTransferContactContract by lifecycleScope.inject { parametersOf(this) }
    private val contactPicker: TelemedicineScreenContract by lifecycleScope.inject()
    /**
     * Lazy injection builds this on first access, and requireActivity throws if the fragment is
     * not attached at that point.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by fragmentLazy { findNavController() }
    private val navArgs: EditTransferContactArgs by navArgs()

    /**
     * The contact comes from the navigation arguments and may be null. It is read once, on first
     * access.
     */
    override val selectedContact: TransferContactModel? by fragmentLazy { navArgs.contactModel }

    override fun showContacts(banks: List<CriteriaFilter<DictionaryModel>>) {
        binding.bankInput.setItems(banks)
    }

    override fun showNoContacts() {
        binding.bankInput.clearError()
    }

    override fun hideNoContacts() {
        binding.recipientNameInput.clearError()
    }

    override fun showErrorMessage(message: String?) {
        binding.recipientIdentifierInput.setText(message)
    }

    override fun showSuccessMessage(message: String?) {
        binding.recipientNameInput.setText(message)
    }

    override fun showRetry() {
        binding.bankInput.setError(getString(R.string.field_required))
    }

    override fun showSnackbar(snackbarModel: FavouriteContactsSnackbar) {
        // The snackbar model is passed on as a navigation argument of the matching type
        val bundle = Bundle()
        // Both checks test the declared class, not the instance, so the same branch is taken on
        // every call. If neither check matches, the destination gets an empty bundle without
        // snackbarModel.
        if (Parcelable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            bundle.putParcelable("snackbarModel", snackbarModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            bundle.putSerializable("snackbarModel", snackbarModel as Serializable)
        }
        navController.navigate(
            R.id.action_editTransferContactFragment_to_favouriteContactsFragment,
            bundle,
            null
        )
    }

    override fun showLoading() {
        topBarConfigurator.setTitle(getString(R.string.favourite_transfer_contact_add_header))
    }

    override fun hideLoading() {
        binding.recipientNameInput.setError(R.string.field_required)
    }

    override fun onContactToggled() {
        binding.progressView.hideView()
    }

    override fun showSearch() {
        binding.progressView.showView()
    }

    override fun refreshContacts() {
        contactPicker.launchTarget(requireActivity(), "Edit transfer recipient")
    }

    override fun dismissDialog() {
        binding.recipientIdentifierInput.clearError()
    }

    override fun showAddContactScreen() {
        binding.recipientIdentifierInput.setError(R.string.field_required)
    }

    override fun onLoginRefreshed() {
        presenter.onStop()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar back button goes to presenter.onHideSnackbar instead of popping the back
        // stack directly.
        topBarConfigurator.host.topBar.setBackButtonAction { presenter.onHideSnackbar() }
        topBarConfigurator.setTitle(getString(R.string.favourite_transfer_contact_edit_header))
        (requireActivity() as TopBarActivityContract).showPinSet()
        // If no item is selected, the presenter receives null.
        binding.bankInput.setOnDropdownItemClickedListener { presenter.onBankSelected(it?.value) }
        binding.recipientNameInput.addAfterChangeListener { presenter.onRecipientNameChanged(it) }
        binding.recipientIdentifierInput.addAfterChangeListener { presenter.onAccountNumberChanged(it) }
        // A tap on the QR icon is reported to presenter.onBackPressed. The scanner itself is
        // opened from navigateBack.
        binding.recipientIdentifierInput.setCustomIconMode(R.drawable.ic_input_qr, R.color.mid_01) { presenter.onBackPressed() }
        binding.saveButton.clicks { presenter.onSaveClicked() }
        // The presenter starts only after every input and listener is wired, so its first
        // callbacks find a fully bound view.
        presenter.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_QR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // requireNotNull throws IllegalArgumentException if an OK result carries no QR_RESULT
            // extra.
            val preFillModel = requireNotNull(data?.getParcelableExtra<TransferPreFillModel>("QR_RESULT"))
            presenter.onTransferPreFill(preFillModel)
        }
    }

    override fun onDestroyView() {
        // The presenter is stopped before super so that it detaches while the view still exists.
        presenter.onStop()
        super.onDestroyView()
    }

    override fun showDialogMessage(code: String?) {
        binding.bankInput.apply {
            // The first item whose value.code equals code is selected. With items coded "A", "B"
            // and code "B", the second item is picked. If nothing matches, the selection is left
            // unchanged.
            this.allItems.firstOrNull {
                it.value.code == code
            }?.let { setSelectedItemById(it.id) }
        }
    }

    override fun navigateBack() {
        // The scanner's result comes back through onActivityResult under SCAN_QR_REQUEST_CODE.
        startActivityForResult(
            ScanQrActivity.newIntent(requireContext()),
            SCAN_QR_REQUEST_CODE
        )
    }

}
