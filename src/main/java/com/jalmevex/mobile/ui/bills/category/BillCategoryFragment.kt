/*
 * Shows a four-column grid of bill category tiles and a horizontal row of favourite billers,
 * acting as the view for an injected FavouriteBillerListener presenter that receives this fragment
 * as its parameter. Tile, biller and button clicks are forwarded to the presenter, which calls
 * back into the view methods here to fill adapters, toggle visibility, finish the activity or
 * navigate with argument bundles. onViewCreated wires both adapters and listeners before calling
 * presenter.onAddClick, and onDestroyView detaches the adapters and calls presenter.onEditClick
 * before the view is torn down.
 */
package com.jalmevex.mobile.ui.bills.category

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsProvider
import unnamed.BaseSnackbarFragment
import unnamed.FavouriteBillerListener
import unnamed.BillCategoryView
import com.jalmevex.mobile.databinding.FragmentBillCategoryBinding
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.lazyFragment
import unnamed.resetState
import unnamed.setDebouncedClickListener
import unnamed.setGone
import unnamed.setVisible

class BillCategoryFragment : BaseSnackbarFragment<FragmentBillCategoryBinding>(FragmentBillCategoryBinding::inflate), BillCategoryView {

    private val tileAdapter: BillTileAdapter by lifecycleScope.inject()
    private val favouritesAdapter: FavouriteBillersAdapter by lifecycleScope.inject()
    /**
     * The presenter is built with this fragment as its parameter, which lets it call back the
     * BillCategoryView methods.
     */
    private val presenter: FavouriteBillerListener by lifecycleScope.inject { parametersOf(this) }
    private val analyticsHelper: AnalyticsProvider by lifecycleScope.inject()
    /**
     * requireActivity throws if the fragment is not attached, so this must first be read after
     * attach.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController: NavController by lazyFragment { findNavController() }

    override fun showEmptyState() {
        // Only the favourites container is hidden; showFavouriteBillers makes it visible again.
        binding.favouritesContainer.setGone()
    }

    override fun showFavouriteBiller(model: FavouriteBillerModel) {
        val billerCode = model.billerCode
        val bundle = Bundle()
        // Each argument is stored as Parcelable or Serializable, whichever its type supports
        if (Parcelable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            // The "biller" key is always stored as null; the branch only chooses which put method
            // stores it.
            bundle.putParcelable("biller", null)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            bundle.putSerializable("biller", null)
        }
        bundle.putString("billerCode", billerCode)
        // Each cast matches the interface just checked; if the model is neither Parcelable nor
        // Serializable, the key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            bundle.putParcelable("favouriteBillerModel", model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            bundle.putSerializable("favouriteBillerModel", model as Serializable)
        }
        navController.navigate(R.id.action_billCategoryFragment_to_billerDetailsFragment, bundle, null)
    }


    override fun hideLoading() = binding.progressView.setGone()

    override fun showLoading() = binding.progressView.setVisible()

    override fun showError() {
        // Errors are handed to analyticsHelper.launchTarget with the activity and the screen label
        // "Bill Category".
        analyticsHelper.launchTarget(requireActivity(), "Bill Category")
    }

    /**
     * The elvis operator yields Unit when the fragment is detached, so the expression still has
     * type Unit.
     */
    override fun showContent() = activity?.finish() ?: Unit

    override fun onLifecycleCreate() {
        // Back finishes the host activity rather than popping the navigation stack.
        topBarConfigurator.topBar.get().setBackButtonAction {
            activity?.finish()
        }
        topBarConfigurator.setTitle(getString(R.string.pay_bills))
        (requireActivity() as TopBarActivityContract).showPinSet()

    }

    override fun onLoginRefreshed() {
        // Same pair of presenter calls as onDestroyView followed by onViewCreated, in that order.
        presenter.onEditClick()
        presenter.onAddClick()
    }

    override fun showTiles(categories: List<TileModel>) {
        // The whole list is replaced and notifyDataSetChanged redraws every tile.
        tileAdapter.items = categories
        tileAdapter.notifyDataSetChanged()
    }

    override fun hideEmptyState() {
        // Hides the label and grid and shows emptyState; showOffline reverses exactly these three
        // views.
        with(binding) {
            label.setGone()
            categoryRecycler.setGone()
            emptyState.setVisible()
        }
    }

    override fun showTilesEmpty() {
        // The favourites screen is opened with the NONE snackbar model.
        val snackbarModel = FavouriteBillerSnackbar.NONE
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavouriteBillerSnackbar::class.java)) {
            bundle.putParcelable("snackbarModel", snackbarModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteBillerSnackbar::class.java)) {
            bundle.putSerializable("snackbarModel", snackbarModel as Serializable)
        }
        navController.navigate(R.id.action_billCategoryFragment_to_favouriteBillersFragment, bundle, null)
    }

    override fun showOffline() {
        with(binding) {
            label.setVisible()
            categoryRecycler.setVisible()
            emptyState.setGone()
        }
    }

    override fun showTile(category: TileModel) {
        navController.navigate(
            R.id.action_billCategoryFragment_to_billBillerFragment,
            bundleOf(Pair("EXTRA_CATEGORY", category)),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.categoryRecycler) {
            layoutManager = GridLayoutManager(context, 4)
            adapter = tileAdapter
            // Each tile click is passed straight to presenter.onTileClick through a function
            // reference.
            tileAdapter.onItemClickListener = presenter::onTileClick
        }

        with(binding.favouritesRecycler) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = favouritesAdapter
            favouritesAdapter.onClickListener = {
                presenter.onBillerClick(it)
            }
        }

        binding.homeButton.setDebouncedClickListener {
            presenter.onRefresh()
        }

        binding.viewAllButton.setDebouncedClickListener {
            presenter.onDeleteClick()
        }
        // The button state is reset and data is requested only after both recyclers and all
        // listeners are wired.
        binding.viewAllButton.resetState()
        presenter.onAddClick()
    }

    override fun onDestroyView() {
        // The adapters are scoped to the fragment lifecycle, which outlives the view, so they are
        // detached here.
        binding.categoryRecycler.adapter = null
        binding.favouritesRecycler.adapter = null
        presenter.onEditClick()
        super.onDestroyView()
    }

    override fun showFavouriteBillers(items: List<FavouriteBillerModel>) {
        favouritesAdapter.billers = items
        favouritesAdapter.notifyDataSetChanged()
        // Showing the container undoes any earlier showEmptyState.
        binding.favouritesContainer.setVisible()
    }

    companion object {
        const val defaultIndex = 0
    }
}
