/*
 * Shows the entry screen for starting a transfer, with four option cards, a horizontal list of
 * favourite contacts and a progress view. The Koin-injected presenter receives this fragment as
 * its InitTransferView. User actions go to the presenter, and the presenter calls back the view
 * methods here, which update the UI or navigate with argument bundles. Favourites are fetched when
 * the view is created and again after a login refresh. The presenter is cleared before each
 * refetch and when the view is destroyed.
 */
package com.jalmevex.mobile.ui.transfer.init

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInitTransferBinding
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ClickListener
import unnamed.TopBarActivityContract
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.InitTransferContract
import unnamed.InitTransferView
import unnamed.fragmentLazy
import unnamed.fragmentNavController
import unnamed.hide
import unnamed.makeLinkStyle
import unnamed.onDebouncedClick
import unnamed.show

class InitTransferFragment : BaseSnackbarFragment<FragmentInitTransferBinding>(FragmentInitTransferBinding::inflate), InitTransferView {
    private val navController by fragmentLazy { fragmentNavController() }

    /**
     * The fragment is passed as the presenter's parameter so the presenter can call back the
     * InitTransferView methods.
     */
    internal val presenter by lifecycleScope.inject<InitTransferContract> { parametersOf(this@InitTransferFragment) }
    private val analytics by lifecycleScope.inject<TelemedicineScreenContract>()
    /**
     * Built against the host activity, so it must not be resolved before the fragment is attached,
     * or requireActivity throws.
     */
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val favouritesAdapter by lifecycleScope.inject<FavouriteContactsAdapter>()

    /**
     * The back button finishes the whole host activity instead of popping this fragment. The cast
     * assumes the host implements TopBarActivityContract, and it throws ClassCastException
     * otherwise.
     */
    override fun onActivityReady() {
        with(topBarConfigurator) {
            title = getString(R.string.transfer_init_title)
            viewProvider.toolbar.setBackButtonAction {
                activity?.finish()
            }
        }
        (requireActivity() as TopBarActivityContract).showPinSet()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each card gets its own ClickListener index from 0 to 3, together with this fragment.
            jalmeVexTransferCard.setOnClickListener(ClickListener(0, this@InitTransferFragment))
            rcbcTransferCard.setOnClickListener(ClickListener(1, this@InitTransferFragment))
            otherBankTransferCard.setOnClickListener(ClickListener(2, this@InitTransferFragment))
            atmWithdrawalCard.setOnClickListener(ClickListener(3, this@InitTransferFragment))

            viewAllButton.makeLinkStyle()
            // A debounced tap on the view-all link calls presenter.showError.
            viewAllButton.onDebouncedClick {
                presenter.showError()
            }

            // Contact taps in the adapter are forwarded to the presenter, and the adapter is
            // attached to a horizontal, non-reversed list.
            favouritesAdapter
                .apply {
                    onClickListener = { presenter.onContactSelected(it) }
                }.also {
                    favouritesRecycler.apply {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        adapter = it
                    }
                }
        }

        // Runs after the adapter is attached, so a showContacts callback has a list to fill.
        presenter.fetchFavourites()
    }

    override fun onLoginRefreshed() {
        // Clears the presenter before refetching, so work from the previous session is dropped
        // before the new fetch starts.
        presenter.onCleared()
        presenter.fetchFavourites()
    }

    override fun showTransferForm() {
        // This path always opens the cardless withdrawal graph with the RECIPIENT type.
        val withdrawalType = CardlessWithdrawalType.RECIPIENT
        val bundle = Bundle()
        // Navigation arguments go in as Parcelable or Serializable, whichever the type supports
        if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
            bundle.putParcelable("withdrawalType", withdrawalType as Parcelable)
        } else {
            // If the type supports neither interface, the method throws before navigating, so the
            // destination never opens without its argument.
            if (!Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
                throw UnsupportedOperationException(
                    CardlessWithdrawalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("withdrawalType", withdrawalType)
        }
        navController.navigate(R.id.action_initTransferFragment_to_cardlessWithdrawalGraph, bundle, null)
    }

    override fun showPrefilledTransfer(
        transferType: TransferType,
        model: TransferPreFillModel?
    ) {
        val bundle = Bundle()
        // If TransferType supports neither interface, the key is left out, but navigation still
        // happens.
        if (Parcelable::class.java.isAssignableFrom(TransferType::class.java)) {
            bundle.putParcelable("transferType", transferType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferType::class.java)) {
            bundle.putSerializable("transferType", transferType)
        }
        if (Parcelable::class.java.isAssignableFrom(TransferPreFillModel::class.java)) {
            // The model may be null; in that case a null value is stored under preFillModel.
            bundle.putParcelable("preFillModel", model)
        } else if (Serializable::class.java.isAssignableFrom(TransferPreFillModel::class.java)) {
            bundle.putSerializable("preFillModel", model as Serializable?)
        }
        navController.navigate(R.id.action_initTransferFragment_to_transferDetailsFragment, bundle, null)
    }

    override fun showContactPicker() {
        // Opens the contact picker through the injected object's launchTarget, labelled with this
        // screen's name.
        analytics.launchTarget(requireActivity(), "Init Transfer")
    }

    override fun showConfirmation() {
        // This destination receives an empty argument bundle.
        navController.navigate(R.id.action_initTransferFragment_to_initCardlessWithdrawalFragment, Bundle())
    }

    override fun showContacts(items: List<TransferContactModel>) {
        binding.favouritesContainer.show()
        // Shows the favourites section and replaces the adapter's whole contact list with the
        // given items.
        favouritesAdapter
            .apply {
                contacts = items
            }
    }

    override fun showTransferError() {
        // The favourites screen is opened with the NONE snackbar model.
        val snackbarModel = FavouriteContactsSnackbar.NONE
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            bundle.putParcelable("snackbarModel", snackbarModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            bundle.putSerializable("snackbarModel", snackbarModel)
        }
        navController.navigate(R.id.action_initTransferFragment_to_favouriteContactsFragment, bundle, null)
    }

    override fun showSuccess() {
        // On success the favourites section is hidden, not filled.
        binding.favouritesContainer.hide()
    }

    override fun showLoadingIndicator() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun onDestroyView() {
        // Clears the presenter on each view teardown, so a recreated view starts again from the
        // fetch in onViewCreated.
        presenter.onCleared()
        super.onDestroyView()
    }
}
