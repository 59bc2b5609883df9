/*
 * Shows a list of partner merchants for a deposit or withdrawal flow, choosing its layout from the
 * operation type in the hosting activity's intent extras. onViewCreated attaches one of two
 * injected adapters to a single RecyclerView, wires item clicks and two buttons to the presenter,
 * then asks the presenter to fetch merchants. The presenter answers through the view interface
 * methods, which fill the matching adapter, hide or show views, or navigate. The bottom dialog
 * reports choices back through the listener methods, which forward them to the presenter.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.selecttype.CardlessWithdrawalTypeBottomDialog
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActionSelectPartnerToCardlessWithdrawal
import unnamed.BaseSnackbarFragment
import unnamed.CardlessWithdrawalView
import unnamed.DepositWithdrawArgs
import unnamed.SelectPartnerPresenter
import unnamed.FragmentSelectPartnerBinding
import unnamed.ManagedScreen
import unnamed.MerchantTileModel
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.setOnClickDebounced
import unnamed.visible

class SelectPartnerFragment :
  BaseSnackbarFragment<FragmentSelectPartnerBinding>(FragmentSelectPartnerBinding::inflate),
  CardlessWithdrawalView, CardlessWithdrawalTypeBottomDialog.CardlessWithdrawalTypeListener {

  /**
   * The presenter receives this fragment as its parameter so it can call the view methods below.
   */
  private val presenter: SelectPartnerPresenter by lifecycleScope.inject() { parametersOf(this) }
  private val merchantTileAdapter: MerchantTileAdapter by lifecycleScope.inject()
  private val partnerFullAdapter: PartnerFullAdapter by lifecycleScope.inject()
  /**
   * Set in onViewCreated; showOptions reads it, so a call before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var operationType: OperationType
  private val navigationController: NavController by fragmentLazy { findNavController() }
  private val titleHelper: ManagedScreen by lifecycleScope.inject()
  /**
   * Scoped to the activity, so every fragment of the same activity shares this instance;
   * getSelectedOption hands it out.
   */
  private val activityViewModel: DepositWithdrawArgs by activityViewModels()
  private val topBar: TopBarConfigurator by lifecycleScope.inject(parameters = { parametersOf(requireActivity()) })

  override fun getSelectedOption(): DepositWithdrawArgs {
    return activityViewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing extra makes this cast throw rather than give null, because the target type is
    // non-null.
    operationType =
      activity?.intent?.extras?.getSerializable("EXTRA_OPERATION_TYPE") as OperationType
    binding?.run {
      cardlessWithdrawalButton.setOnClickDebounced {
        presenter.onBackClicked()
      }

      pendingWithdrawalButton.setOnClickDebounced {

        presenter.onError()
      }
      // Withdrawals use a three-column grid, so seven merchants fill rows of 3, 3 and 1; other
      // types get a single-column list with the padding cleared.
      if (operationType == OperationType.WITHDRAW) {
        with(merchantTileAdapter) {
          onItemClickListener = presenter::onSelectAccount
        }
        with(partnerRecycler) {
          layoutManager = GridLayoutManager(context, 3)
          adapter = merchantTileAdapter
        }
      } else {
        with(partnerFullAdapter) {
          onItemClickListener = presenter::onSelectAccount
        }
        with(partnerRecycler) {
          setPadding(0, 0, 0, 0)
          layoutManager = LinearLayoutManager(context)
          adapter = partnerFullAdapter
        }
      }
    }

    // Runs after an adapter is attached, so results reach the adapter chosen above.
    presenter.fetchMerchants(operationType = operationType)
  }

  override fun showProgress() {
    binding?.run {
      cardlessWithdrawalsLayout.gone()
    }
  }

  override fun showSuccess() {
    titleHelper.launchTarget(requireActivity(), "Select Partner")
  }

  override fun onDestroyView() {
    binding?.run {
      // The adapters live in fields that outlast the binding, so the RecyclerView is detached from
      // them when its view goes away.
      partnerRecycler.adapter = null
    }
    presenter.onLoadComplete()
    super.onDestroyView()
  }

  /**
   * Reads the type from the intent again instead of the lateinit field, then calls onLoadComplete
   * before starting a new fetch.
   */
  override fun onLoginRefreshed() {
    presenter.onLoadComplete()
    presenter.fetchMerchants(
      operationType = activity?.intent?.extras?.getSerializable("EXTRA_OPERATION_TYPE") as OperationType)
  }

  override fun showOptions(items: List<MerchantTileModel>) {
    // Uses the same branch as onViewCreated, so items go to the adapter actually attached to the
    // RecyclerView; notifyDataSetChanged redraws every row.
    if (operationType == OperationType.WITHDRAW) {
      merchantTileAdapter.run {
        this.items = items
        notifyDataSetChanged()
      }
    } else {
      partnerFullAdapter.run {
        this.items = items
        notifyDataSetChanged()
      }
    }
  }

  override fun showEmptyState() {
    navigationController.navigate(R.id.action_selectPartnerFragment_to_amountFragment)
  }

  override fun showLoadingDialog() {
    binding?.run {
      progressView.gone()
    }
  }

  override fun onLifecycleCreate() {
    // This local shadows the field and reads the extra directly, so it does not depend on
    // onViewCreated having run.
    val operationType = activity?.intent?.extras?.getSerializable("EXTRA_OPERATION_TYPE") as OperationType
    if(operationType == OperationType.WITHDRAW){
      // For withdrawals, back closes the whole activity; for other types it only pops this
      // destination and sets the partner-merchants title.
      topBar.toolbarHolder.toolbar.setBackButtonAction{
        activity?.finish()
      }
    }else{
      topBar.toolbarHolder.toolbar.setBackButtonAction{
        navigationController.popBackStack()
      }
      topBar.setTitle(getString(R.string.deposit_category_partner_merchants))
    }
  }

  override fun showRetry() {
    binding?.run {
      progressView.visible()
    }
  }

  override fun navigateBack() {
    binding?.run {
      pendingWithdrawalButton.gone()
    }
  }

  override fun onQrSelected() {
    presenter.onEmpty()
  }

  override fun openPendingWithdrawals() {
    navigationController.navigate(R.id.action_selectPartnerFragment_to_pendingWithdrawalsFragment, Bundle())
  }

  override fun showUsage(cardlessWithdrawalUsage: CardlessWithdrawalUsage) {
    // The withdrawal type is always SELF here; only the usage comes from the presenter.
    navigationController.navigate(
      ActionSelectPartnerToCardlessWithdrawal(
        withdrawalType = CardlessWithdrawalType.SELF,
        cardlessWithdrawalUsage = cardlessWithdrawalUsage
      )
    )
  }

  override fun showFailure() {
    val dialogFragment =
      CardlessWithdrawalTypeBottomDialog()
    // Shown through childFragmentManager with the class name as tag, so its choices come back to
    // this fragment's listener methods.
    dialogFragment.show(childFragmentManager, CardlessWithdrawalTypeBottomDialog::class.java.name)
  }

  override fun showConfirmation() {
    navigationController.navigate(R.id.action_selectPartnerFragment_to_depositInstructionFragment, Bundle())
  }

  override fun onReferenceNumberSelected() {
    presenter.onLoadError()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }

}
