/*
 * Runs a screen for buying mobile load, with a number input, a network logo or initial badge, and
 * a tabbed pager of regular, promo and gaming product lists. The injected presenter drives it
 * through the PaymentsView callbacks. These push lists into whichever tab fragments
 * childFragmentManager currently holds, toggle loading and label views, open the overview bottom
 * sheet, launch the contact picker or navigate to the summary. Input flows back the other way:
 * text changes, the contact icon, product taps, picked contacts and dialog confirmation all call
 * the presenter. showStart in onViewCreated begins that exchange and hideStart in onDestroyView
 * ends it.
 */
package com.jalmevex.mobile.ui.buyload.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentBuyLoadProductsBinding
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.ui.buyload.products.gaming.GamingProductsTabFragment
import com.jalmevex.mobile.ui.buyload.products.promos.PromoProductsTabFragment
import com.jalmevex.mobile.ui.buyload.products.regular.RegularProductsTabFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.BuyLoadTabConfigurator
import unnamed.ContactModel
import unnamed.BuyLoadAnalyticsTracker
import unnamed.NetworkModel
import unnamed.PaymentExtras
import unnamed.PaymentProductListener
import unnamed.PaymentProductView
import unnamed.PaymentsView
import unnamed.ProductsTabAdapter
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.invisible
import unnamed.show
import unnamed.showKeyboard
import unnamed.toMobileNumbers
import unnamed.viewLazy

class BuyLoadProductsFragment :
    BaseConfirmationFragment<FragmentBuyLoadProductsBinding>(FragmentBuyLoadProductsBinding::inflate),
    PaymentsView, BuyLoadOverviewBottomDialog.Listener, PaymentProductListener {

    /**
     * Scoped to the host activity, so this state outlives the fragment's view; it is also what
     * getPresenterState hands out.
     */
    private val viewModel: PaymentExtras by activityViewModels()
    /**
     * Kept nullable so onDestroyView can drop the pager, dialog and mediator references along with
     * the view.
     */
    private var pagerAdapter: ProductsTabAdapter? = null
    private var overviewDialog: BuyLoadOverviewBottomDialog? = null
    private var tabMediator: TabLayoutMediator? = null

    private val navController: NavController by viewLazy { findNavController() }

    override fun getPresenterState(): PaymentExtras = viewModel

    /**
     * Resolved from the fragment's Koin lifecycle scope, with this fragment passed in as its
     * parameter.
     */
    private val presenter: PaymentProductView by lifecycleScope.inject { parametersOf(this) }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getResultHandler() override
     * below.
     */
    @get:JvmName("resultHandlerValue") private val resultHandler: PaymentProductView
        get() = presenter

    override fun getResultHandler() = presenter

    private val screenTracker: BuyLoadAnalyticsTracker by lifecycleScope.inject()

    private val topBarActivity: TopBarActivityContract by viewLazy {
        // Resolved on first access and throws if the host activity does not implement
        // TopBarActivityContract.
        activity as? TopBarActivityContract ?: throw IllegalStateException("$activity is not TopBarActivity")
    }
    /**
     * Built from the hosting activity, so it is only usable while the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = ProductsTabAdapter(this)

        with(binding) {
            // Tapping the contacts icon calls the presenter's showDone.
            numberInput.setCustomIconMode(R.drawable.ic_contacts, R.color.teal) {
                resultHandler.showDone()
            }
            // Every text change is forwarded to the presenter as the current number.
            numberInput.addAfterChangeListener {
                resultHandler.showReference(it)
            }
            // Keeping two pages on each side alive lets the tab fragments stay in
            // childFragmentManager, where the show* callbacks look them up.
            viewPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            // The pager does not save its own state, so after recreation its pages come fresh from
            // the adapter.
            viewPager.isSaveEnabled = false
            viewPager.adapter = pagerAdapter
            tabMediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                BuyLoadTabConfigurator(this@BuyLoadProductsFragment),
            )
            // Attaching links tab selection to pager position until onDestroyView detaches it.
            tabMediator?.attach()
        }

        // Called last, so any presenter callback finds the binding, adapter and mediator already
        // set up.
        resultHandler.showStart()
    }

    override fun hideKeyboard() {
        // Only hides the promo tab's empty label, and does nothing if that tab has not been
        // created yet.
        childFragmentManager.fragments.firstOrNull { it is PromoProductsTabFragment }
            ?.let { it as PromoProductsTabFragment }?.let { tab ->
                tab.binding.noPromosLabel.hide()
            }
    }

    override fun showConfirmation() {
        screenTracker.launchTarget(requireActivity(), "Buy Load Products")
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun showPosition(drawableId: Int) {
        with(binding) {
            networkLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableId))
        }
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showBillers(products: List<PaymentProductModel>) {
        // If the regular tab is not created yet, the list is dropped; otherwise the whole list is
        // redrawn.
        childFragmentManager.fragments.firstOrNull { it is RegularProductsTabFragment }
            ?.let { it as RegularProductsTabFragment }?.let { tab ->
                tab.adapter.items = products
                tab.adapter.notifyDataSetChanged()
            }
    }

    override fun showCategory(initial: String) {
        // invisible rather than hidden keeps the logo's layout space while the text initial takes
        // its place.
        binding.networkLogo.invisible()
        binding.logoText.show()
        binding.logoText.text = initial
    }

    override fun onPaymentProductSelected(model: PaymentProductModel) {
        resultHandler.showProduct(model)
    }

    override fun openPaymentDetails(mobileNumber: String, networkModel: NetworkModel, paymentProductModel: PaymentProductModel) {
        val dialog = BuyLoadOverviewBottomDialog().apply {
            arguments = Bundle().also {
                it.putString("PARAM_MOBILE_NUMBER", mobileNumber)
                it.putParcelable("PARAM_PRODUCT_DATA", paymentProductModel)
                it.putParcelable("PARAM_NETWORK_MODEL", networkModel)
            }
        }
        // Kept so showSuccess can dismiss the sheet later.
        overviewDialog = dialog
        dialog.show(childFragmentManager, BuyLoadOverviewBottomDialog::class.java.name)
    }

    override fun showProducts(products: List<PaymentProductModel>) {
        childFragmentManager.fragments.firstOrNull { it is PromoProductsTabFragment }
            ?.let { it as PromoProductsTabFragment }?.let { tab ->
                tab.adapter.products = products
                tab.adapter.notifyDataSetChanged()
                // An empty promo list shows the empty label, and any items hide it.
                if (products.isEmpty()) tab.binding.noPromosLabel.show() else tab.binding.noPromosLabel.hide()
            }
    }

    override fun showFavourites(products: List<PaymentProductModel>) {
        childFragmentManager.fragments.firstOrNull { it is GamingProductsTabFragment }
            ?.let { it as GamingProductsTabFragment }?.let { tab ->
                tab.adapter.products = products
                tab.adapter.notifyDataSetChanged()
            }
    }

    override fun showRetry() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK).apply {
                // Limits the picker to phone-number entries; the pick returns through
                // onActivityResult under REQUEST_CODE_CONTACTS.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            },
            REQUEST_CODE_CONTACTS,
        )
    }

    override fun showSuccess() {
        overviewDialog?.dismiss()
    }

    override fun showPaymentTitle(mobileNumber: String) {
        binding.numberInput.setText(mobileNumber)
    }

    override fun showError(message: String?) {
        // A null message falls back to the insufficient-funds string.
        showSnackbar(message ?: getString(R.string.transfer_details_insufficient_funds))
    }

    override fun showEmptyState() {
        binding.numberInput.showKeyboard(requireContext())
    }

    override fun showPaymentsEmpty() {
        binding.numberInput.clearError()
    }

    override fun showKeyboard() = showEmptyState()

    override fun hidePaymentsLoading() = hideLoading()

    override fun showPaymentsError() = showMessage(null)

    override fun showPaymentsLoading() {
        // Moves on to the summary screen with an empty argument bundle.
        navController.navigate(R.id.action_buyLoadProductsFragment_to_buyLoadSummaryFragment, Bundle())
    }

    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.buy_load_number_title))
            // The toolbar back button pops the navigation stack instead of finishing the activity.
            this.activity.getToolbar().setBackButtonAction {
                navController.popBackStack()
            }
        }
        topBarActivity.showPinSet()
    }

    override fun onLoginRefreshed() {
        // Stopping and then starting again restarts the presenter after a login refresh.
        resultHandler.hideStart()
        resultHandler.showStart()
    }

    override fun onDestroyView() {
        // The presenter is stopped first so no callback touches views while they are being torn
        // down.
        resultHandler.hideStart()
        tabMediator?.detach()
        overviewDialog = null
        pagerAdapter = null
        // Cleared before super.onDestroyView, while the binding is still reachable, so the pager
        // stops holding the adapter.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onConfirm() {
        resultHandler.showProcessing()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pick, is ignored.
        if (requestCode == REQUEST_CODE_CONTACTS && resultCode == Activity.RESULT_OK) {
            requireContext().contentResolver?.let { resolver ->
                resolver.query(data!!.data!!, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
                    // Only the first row is read, and an empty cursor produces no result.
                    if (it.moveToFirst()) {
                        val phone = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // Builds a contact with id -1, an empty name and no account numbers,
                        // carrying only the numbers parsed from the picked phone string.
                        val model = ContactModel(
                            id = -1,
                            name = "",
                            mobileNumbers = phone.toMobileNumbers(),
                            accountNumbers = null,
                        )
                        resultHandler.showPaymentResult(model)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Offscreen page limit used for the products pager.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 2
        /**
         * Request code that ties the contact picker result back to onActivityResult.
         */
        private const val REQUEST_CODE_CONTACTS = 9999
    }
}
