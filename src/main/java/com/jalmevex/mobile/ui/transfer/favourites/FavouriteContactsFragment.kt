/*
 * Shows a searchable list of saved transfer contacts and sends each user action to a presenter
 * taken from the fragment's Koin lifecycle scope. The presenter calls back through the view
 * interface to switch between the list and an empty state, show coloured snackbar messages, a
 * progress view and a removal dialog, or navigate. onViewCreated wires the search field, the
 * empty-state click and the adapter callbacks before it asks the presenter to load through
 * onConfirm. onDismiss runs when the view is destroyed and before the reload after a login
 * refresh. Navigation methods reset the top bar first and pass their arguments in a Bundle.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTransferContactsBinding
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import io.mivolin.ssml.SSMLLinearLayoutManager
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.FavouriteContactsFragmentArgs
import unnamed.SearchItem
import unnamed.FavouriteContactsView2
import unnamed.TopBarActivityContract
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.TransferContactListener
import unnamed.applyTextStyle
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setOnDebouncedClickListener
import unnamed.show

class FavouriteContactsFragment :
    BaseSnackbarFragment<FragmentTransferContactsBinding>(FragmentTransferContactsBinding::inflate),
    FavouriteContactsView2 {

    /**
     * Resolved lazily from the lifecycle scope with the fragment passed as a parameter, so the
     * presenter can call back into this view. NONE mode skips synchronisation, so first access
     * must come from a single thread.
     */
    val presenter: TransferContactListener by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TransferContactListener> { parametersOf(this) } }
    }
    private val adapter: FavouriteContactsAdapter by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<FavouriteContactsAdapter>() }
    }
    private val tracker: TelemedicineScreenContract by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TelemedicineScreenContract>() }
    }
    /**
     * Receives the hosting activity as a parameter. requireActivity throws if read before the
     * fragment is attached, and the lazy delegate puts that off until first use.
     */
    val topBarConfigurator: TopBarConfigurator by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TopBarConfigurator> { parametersOf(requireActivity()) } }
    }
    val navController: NavController by fragmentLazy { findNavController() }
    private val navArgs: FavouriteContactsFragmentArgs by navArgs()

    /**
     * Holds the snackbar model passed in the navigation arguments, which
     * getFavouriteContactsSnackbar hands out. It is distinct from the binding's snackbar view that
     * showMessage and hideSnackbar use.
     */
    private val snackbar by fragmentLazy {
        navArgs.snackbarModel
    }

    override fun getFavouriteContactsSnackbar() = snackbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Each text change is forwarded to the presenter as the current query.
            searchInput.addAfterChangeListener { presenter.onSearch(it) }
            emptyState.setOnDebouncedClickListener {
                presenter.onAdd()
            }
            // The label has two lines: the title, then the button text styled by applyTextStyle.
            // The whole view is one click target through the debounced listener above.
            emptyState.text =
                SpannableStringBuilder().append(getString(R.string.favourite_transfer_contacts_empty_state_title))
                    .append("\n")
                    .append(getString(R.string.favorite_empty_state_button).toSpannable().apply {
                        applyTextStyle(
                            requireContext(),
                        )
                    })
            favouriteRecycler.apply {
                layoutManager = SSMLLinearLayoutManager(requireContext())
                adapter = this@FavouriteContactsFragment.adapter
            }
            // Row callbacks are bound straight to presenter methods: a row tap goes to onSelect,
            // edit goes to onShare and remove goes to onEdit.
            with(adapter) {
                contactClickedListener = presenter::onSelect
                editClickedListener = presenter::onShare
                removeClickedListener = presenter::onEdit
            }
            // Runs last, so the load result reaches a recycler that already has its layout
            // manager, adapter and callbacks.
            presenter.onConfirm()
        }
    }

    /**
     * The toolbar back arrow calls presenter.onAdd and the person-add action calls
     * presenter.onBack. The cast throws ClassCastException if the host activity does not implement
     * TopBarActivityContract.
     */
    override fun onLifecycleCreate() {
        topBarConfigurator.apply {
            activity.toolbar.setBackButtonAction { presenter.onAdd() }
            setTitle(getString(R.string.favourite_transfer_contacts_header))
            addActions(listOf(Pair(R.drawable.ic_person_add_grey) { presenter.onBack() }))
        }
        (requireActivity() as TopBarActivityContract).showPinSet()
    }

    override fun onDestroyView() {
        // Called before super, so the presenter is released while the view and binding still
        // exist.
        presenter.onDismiss()
        super.onDestroyView()
    }

    /**
     * Stops and then restarts the presenter, so the contacts load again after the login is
     * refreshed.
     */
    override fun onLoginRefreshed() {
        presenter.onDismiss()
        presenter.onConfirm()
    }

    /**
     * Counterpart of clearSearch: it hides the empty state and shows the list and search input
     * before handing the items to the adapter.
     */
    override fun showContacts(items: List<SearchItem>) {
        binding.apply {
            emptyState.hide()
            favouriteRecycler.show()
            searchInput.show()
        }
        adapter.setItems(items)
    }

    /**
     * Asks the user to confirm removing the contact. Only the positive button calls onRemove with
     * this model, and the neutral button just dismisses the dialog.
     */
    override fun showContactDetails(model: TransferContactModel) {
        AlertDialog.Builder(requireContext(), R.style.DialogTheme).apply {
            setMessage(getString(R.string.favourite_transfer_contact_remove_confirmation))
            setPositiveButton(getString(R.string.favorite_confirm_remove),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    presenter.onRemove(model)
                })
            setNeutralButton(R.string.favorite_cancel_remove) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }.show()
    }

    /**
     * textColor and backgroundColor are colour resource ids. The first is resolved to a single
     * colour and the second to a state list applied as the background tint.
     */
    fun showMessage(message: String, @ColorRes textColor: Int, backgroundColor: Int) {
        binding.apply {
            // Inside binding.apply the innermost receiver wins, so this resolves to the binding's
            // snackbar view, not the fragment's snackbar property.
            snackbar.apply {
                text = message
                setTextColor(ContextCompat.getColor(requireContext(), textColor))
                backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), backgroundColor)
                show()
            }
        }
    }

    override fun hideSnackbar() = binding.snackbar.hide()

    /**
     * Shows the empty state and hides both the search input and the list.
     */
    override fun clearSearch() {
        binding.apply {
            emptyState.show()
            searchInput.hide()
            favouriteRecycler.hide()
        }
    }

    override fun filterContacts(query: String) {
        adapter.filter(query)
    }

    override fun showRecentTransfers() {
        tracker.launchTarget(
            requireActivity(),
            "Transfers - My recipients",
        )
    }

    /**
     * All three message methods share showMessage: updated and added use green text on a green_24
     * tint, and removed uses red text on red_24.
     */
    override fun showEmptyState() = showMessage(
        getString(R.string.favourite_transfer_contact_updated),
        R.color.green,
        R.color.green_24,
    )

    override fun showNoContacts() = showMessage(
        getString(R.string.favourite_transfer_contact_added),
        R.color.green,
        R.color.green_24
    )

    override fun showFavourites() = showMessage(
        getString(R.string.favourite_transfer_contact_removed),
        R.color.red,
        R.color.red_24
    )

    override fun openTransferScreen(transferType: TransferType, preFillModel: TransferPreFillModel) {
        // Resets the top bar set up in onLifecycleCreate before leaving this screen.
        topBarConfigurator.reset()
        // Arguments are stored as Parcelable when possible, otherwise as Serializable
        val bundle = Bundle()
        // Only the declared classes are checked. A type that is neither Parcelable nor
        // Serializable would just leave its key out of the bundle, while showContactRemoved throws
        // in that case.
        if (Parcelable::class.java.isAssignableFrom(TransferType::class.java)) {
            bundle.putParcelable("transferType", transferType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferType::class.java)) {
            bundle.putSerializable("transferType", transferType)
        }
        if (Parcelable::class.java.isAssignableFrom(TransferPreFillModel::class.java)) {
            bundle.putParcelable("preFillModel", preFillModel)
        } else if (Serializable::class.java.isAssignableFrom(TransferPreFillModel::class.java)) {
            bundle.putSerializable("preFillModel", preFillModel as Serializable)
        }
        navController.navigate(
            R.id.action_favouriteContactsFragment_to_transferDetailsFragment,
            bundle,
            null
        )
    }

    override fun notifyContactsChanged() {
        topBarConfigurator.reset()
        // Pops back to initTransferFragment, and false keeps that destination itself on the stack.
        navController.popBackStack(R.id.initTransferFragment, false)
    }

    /**
     * model may be null and is stored as is under the contactModel key.
     */
    override fun showContactRemoved(model: TransferContactModel?) {
        topBarConfigurator.reset()
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransferContactModel::class.java)) {
            bundle.putParcelable("contactModel", model)
        } else {
            // A type that is neither Parcelable nor Serializable fails here with
            // UnsupportedOperationException instead of navigating.
            if (!Serializable::class.java.isAssignableFrom(TransferContactModel::class.java)) {
                throw UnsupportedOperationException(
                    TransferContactModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("contactModel", model as Serializable)
        }
        navController.navigate(
            R.id.action_favouriteContactsFragment_to_editTransferContactFragment,
            bundle,
            null
        )
    }

    /**
     * The progress view is toggled on its own, without changing the visibility of the list or the
     * empty state.
     */
    override fun showProgress() = binding.progressView.show()

    override fun hideProgress() = binding.progressView.hide()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
