/*
 * Shows the user's favourite billers as a searchable list with an empty state, a coloured snackbar
 * banner and a remove-confirmation dialog, and passes every user action on to an injected
 * presenter. The presenter calls back through the FavouriteBillersView methods, which toggle
 * views, show messages, filter or fill the adapter, or navigate. Navigation arguments are packed
 * into Bundles under string keys that the destination screens read. The presenter is started from
 * onViewCreated with the snackbarModel from the navigation arguments. It is disposed in
 * onDestroyView, and onLoginRefreshed disposes it and starts it again.
 */
package com.jalmevex.mobile.ui.bills.favourites

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerMode
import io.mivolin.ssml.SSMLLinearLayoutManager
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import unnamed.BaseSnackbarFragment
import unnamed.ContentMarker
import unnamed.FavouriteBillerItem
import unnamed.FavouriteBillersFragmentArgs
import unnamed.FavouriteBillersPresenterContract
import unnamed.FavouriteBillersView
import com.jalmevex.mobile.databinding.FragmentBillFavouritesBinding
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.applySpanStyle
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setDebouncedClick
import unnamed.show

class FavouriteBillersFragment : BaseSnackbarFragment<FragmentBillFavouritesBinding>(FragmentBillFavouritesBinding::inflate), FavouriteBillersView {

    /**
     * The fragment passes itself as a parameter so the presenter can call the view methods below;
     * the instance lives in the fragment's Koin lifecycle scope.
     */
    private val presenter: FavouriteBillersPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val screenTracker: ContentMarker by lifecycleScope.inject()
    /**
     * The lambda runs on first access and calls requireActivity(), so this must not be touched
     * before the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController: NavController by fragmentLazy { findNavController() }
    private val adapter: FavouriteBillersAdapter by lifecycleScope.inject()
    /**
     * Only snackbarModel is read from these arguments, and it is handed straight to the presenter.
     */
    private val navArgs by navArgs<FavouriteBillersFragmentArgs>()

    /**
     * Shows the red "biller removed" message.
     */
    override fun showChangeHint() {
        showSnackbar(
            message = resources.getString(R.string.favorite_biller_removed),
            textColorRes = R.color.red,
            backgroundColorRes = R.color.red_24
        )
    }

    /**
     * Shows the green "biller added" message.
     */
    override fun showLoading() {
        showSnackbar(
            message = resources.getString(R.string.favorite_biller_added),
            textColorRes = R.color.green,
            backgroundColorRes = R.color.green_24
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.favouriteRecycler) {
            layoutManager = SSMLLinearLayoutManager(requireContext())
            adapter = this@FavouriteBillersFragment.adapter
        }
        // The adapter's three callbacks map to these presenter methods as wired here: edit clicks
        // go to onBillerPayClicked and remove clicks go to onBillerOptionsRequested.
        adapter.billerClickedListener = presenter::onBillerClicked
        adapter.editClickedListener = presenter::onBillerPayClicked
        adapter.removeClickedListener = presenter::onBillerOptionsRequested
        with(binding) {
            // Each text change is forwarded unfiltered, and the presenter decides what to search.
            searchInput.addAfterChangeListener { text ->
                presenter.onSearchQueryChanged(text)
            }
            // Tapping the empty state calls the same presenter method as both back actions in
            // onActivityReady.
            emptyState.setDebouncedClick { presenter.onEmptyFavourites() }
            // Builds two lines: the plain title, a newline, then the button text styled by
            // applySpanStyle.
            emptyState.text = SpannableStringBuilder().append(getString(R.string.favorite_empty_state_title)).append("\n")
                .append(
                    getString(R.string.favorite_empty_state_button).toSpannable().apply { applySpanStyle(requireContext()) }
                )
        }
        // The presenter decides from this model which message, if any, to show on entry.
        presenter.showSnackbar(navArgs.snackbarModel)
    }

    override fun showOverview() {
        showSnackbar(
            message = resources.getString(R.string.favorite_biller_updated),
            textColorRes = R.color.green,
            backgroundColorRes = R.color.green_24
        )
    }

    /**
     * Builds the biller-details arguments. Each value is stored with putParcelable or
     * putSerializable depending on the runtime type check, and if a type is neither, that key is
     * left out.
     */
    override fun selectBiller(model: FavouriteBillerModel) {
        val arguments = Bundle()
        // No preselected product; the details screen resolves the biller by its code
        if (Parcelable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            // Putting null still records the "biller" key, so the details screen finds it present
            // but empty.
            arguments.putParcelable("biller", null)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            arguments.putSerializable("biller", null)
        }
        arguments.putString("billerCode", model.billerCode)
        if (Parcelable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            arguments.putParcelable("favouriteBillerModel", model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            arguments.putSerializable("favouriteBillerModel", model as Serializable)
        }
        // "billerCode" is always set, whatever the two type checks decide.
        navController.navigate(R.id.action_favouriteBillersFragment_to_billerDetailsFragment, arguments)
    }

    /**
     * Hides progressView.
     */
    override fun showEmptyState() {
        binding.progressView.hide()
    }

    /**
     * Shows progressView.
     */
    override fun hideEmptyState() {
        binding.progressView.show()
    }

    override fun showList() {
        // Records a screen view under the fixed name "Favourite billers".
        screenTracker.launchTarget(requireActivity(), "Favourite billers")
    }

    override fun hideList() {
        // Pops back to billCategoryFragment; passing false keeps that destination on the stack.
        navController.popBackStack(R.id.billCategoryFragment, false)
    }

    override fun onActivityReady() {
        // Both the top-bar back button and the system back press go to
        // presenter.onEmptyFavourites.
        topBarConfigurator.activity.topBar.setBackButtonAction { presenter.onEmptyFavourites() }
        topBarConfigurator.setTitle(getString(R.string.favorite_regular_billers))
        // Registering with this fragment as lifecycle owner ties the back callback to the
        // fragment, so it goes away when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            presenter.onEmptyFavourites()
        }
        (requireActivity() as TopBarActivityContract).showPinSet()
    }

    override fun onLoginRefreshed() {
        // Disposes the presenter before starting it again, so the earlier run's work does not
        // overlap the new one.
        presenter.dispose()
        presenter.showSnackbar(navArgs.snackbarModel)
    }

    /**
     * Shared by the three message methods; the colour resource IDs are resolved against the
     * current context each time.
     */
    private fun showSnackbar(
        message: String,
        @ColorRes textColorRes: Int,
        @ColorRes backgroundColorRes: Int
    ) {
        with(binding.snackbar) {
            text = message
            setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), backgroundColorRes)
            show()
        }
    }

    /**
     * Hides the snackbar banner.
     */
    override fun showConfirm() {
        binding.snackbar.hide()
    }

    /**
     * This method and showCancel toggle the same four views in opposite ways, so either the list
     * controls or the empty state is visible.
     */
    override fun showContent() {
        with(binding) {
            searchInput.hide()
            hintLabel.hide()
            favouriteRecycler.hide()
            emptyState.show()
        }
    }

    override fun showCancel() {
        with(binding) {
            searchInput.show()
            hintLabel.show()
            favouriteRecycler.show()
            emptyState.hide()
        }
    }

    /**
     * Only the positive button acts, by asking the presenter to remove the model; the neutral
     * button just dismisses the dialog.
     */
    override fun removeBiller(model: FavouriteBillerModel) {
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setMessage(getString(R.string.favorite_biller_remove_confirmation))
            .setPositiveButton(getString(R.string.favorite_confirm_remove)) { _, _ ->
                presenter.removeBiller(model)
            }
            .setNeutralButton(R.string.favorite_cancel_remove) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Opens the edit screen in Edit mode for the given model. Unlike selectBiller, a mode type
     * that is neither Parcelable nor Serializable throws instead of silently omitting the
     * argument.
     */
    override fun addBiller(model: FavouriteBillerModel) {
        val mode = EditFavouriteBillerMode.Edit(model)
        val arguments = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java)) {
            arguments.putParcelable("mode", mode as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java)) {
                throw UnsupportedOperationException(
                    EditFavouriteBillerMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            arguments.putSerializable("mode", mode as Serializable)
        }
        navController.navigate(
            R.id.action_favouriteBillersFragment_to_editFavouriteBillerFragment,
            arguments
        )
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment scope and outlives the view, so clearing it stops
        // the adapter from keeping the destroyed RecyclerView reachable.
        binding.favouriteRecycler.adapter = null
        presenter.dispose()
        super.onDestroyView()
    }

    override fun filterBillers(term: String) {
        // Filtering is done entirely inside the adapter.
        adapter.filter(term)
    }

    override fun showBillers(billers: List<FavouriteBillerItem>) {
        // Replaces the adapter's items with the list the presenter supplies.
        adapter.setItems(billers)
    }
}
