/*
 * Shows one history operation, identified by account and operation ids read from the fragment
 * arguments. The fragment is the ReaderView for a presenter taken from its lifecycle scope with
 * the fragment itself passed in. The presenter is started in onViewCreated and stopped in
 * onDestroyView. A login refresh stops it and starts it again. The presenter calls back into the
 * overrides below to show progress, animate, open a target, close the activity and fill in the
 * details.
 */
package com.jalmevex.mobile.ui.dashboard.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.databinding.FragmentHistoryItemDetailsBinding
import com.jalmevex.mobile.databinding.ItemHistoryCustomAttributeBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ContentView
import unnamed.EmptyViewContract
import unnamed.HistoryItemDetailsModel
import unnamed.ReaderView
import unnamed.beginTransition
import unnamed.colorOf
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.onClick
import unnamed.show
import unnamed.styleAsPrimary

class HistoryItemDetailsFragment : BaseSnackbarFragment<FragmentHistoryItemDetailsBinding>(
    FragmentHistoryItemDetailsBinding::inflate
),
    ReaderView {
    /**
     * Passing this fragment as the parameter is how the presenter's callbacks reach the ReaderView
     * overrides in this class.
     */
    private val presenter by lifecycleScope.inject<ContentView> { parametersOf(this) }

    private val actionHandler by lifecycleScope.inject<EmptyViewContract>()

    // Both ids are mandatory arguments; -1 marks a missing value.
    private val bundledAccountId by fragmentLazy {
        val accountId = arguments?.getLong("ACCOUNT_ID", -1L)
        // A null arguments bundle fails requireNotNull, and an absent key falls back to -1 and
        // then fails require. Either way an IllegalArgumentException is thrown on first read.
        requireNotNull(accountId)
        require(accountId != -1L)
        accountId
    }

    private val bundledOperationId by fragmentLazy {
        val operationId = arguments?.getLong("OPERATION_ID", -1L)
        requireNotNull(operationId)
        require(operationId != -1L)
        operationId
    }

    override val accountId: Long
        get() = bundledAccountId
    override val operationId: Long
        get() = bundledOperationId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The close and home buttons both trigger the same presenter call.
            closeButton.onClick { presenter.showContent() }
            homeButton.onClick { presenter.showContent() }
            homeButton.styleAsPrimary()
            shareButton.onClick { presenter.hideContent() }
        }

        // The presenter is started only after the click listeners are attached.
        presenter.onStart()
    }

    override fun openTarget() = actionHandler.launchTarget(requireActivity(), "History Item Details")

    override fun showProgress() = binding.progressView.show()

    override fun hideProgress() = binding.progressView.hide()

    override fun close() = requireActivity().finish()

    /**
     * Calling stop before start runs the presenter's start sequence again once the login has been
     * refreshed.
     */
    override fun onLoginRefreshed() {
        presenter.onStop()
        presenter.onStart()
    }

    override fun showDetails(model: HistoryItemDetailsModel) {
        binding.run {
            amountValueLabel.text = model.amount
            amountValueLabel.setTextColor(requireContext().colorOf(model.amountColorResId))

            // The first non-blank name wins. For example, a blank translationCodeName with feeName
            // "Fee" shows "Fee". If both are blank, codeName is shown even when it is blank too.
            operationNameLabel.text = if (model.translationCodeName.isNotBlank())
                model.translationCodeName
            else if (model.feeName.isNotBlank())
                model.feeName
            else
                model.codeName

            transactionDateTextLabel.text = model.transactionDate
            statusImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    model.operationIcon
                )
            )
            // A null logo leaves the old drawable in place, but the visibility rule further down
            // hides logoImage.
            model.logo?.let {
                logoImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        it
                    )
                )
            }
            // A null transactionId becomes the text "null", but the visibility rule below hides
            // that label.
            transactionIdTextLabel.text = model.transactionId.toString()
            // targetParty's product number fills the account number and its name the name. If it is
            // null, both texts are null and all four views are hidden.
            accountNumberTextLabel.text = model.targetParty?.productNumber
            nameTextLabel.text = model.targetParty?.name


            // Each title label and its value view use the same condition, so they always appear or
            // disappear as a pair.
            transactionIdLabel.visibility =
                if (model.transactionId != null) View.VISIBLE else View.GONE
            transactionIdTextLabel.visibility =
                if (model.transactionId != null) View.VISIBLE else View.GONE
            accountNumberLabel.visibility =
                if (model.targetParty != null) View.VISIBLE else View.GONE
            accountNumberTextLabel.visibility =
                if (model.targetParty != null) View.VISIBLE else View.GONE
            nameLabel.visibility = if (model.targetParty != null) View.VISIBLE else View.GONE
            nameTextLabel.visibility = if (model.targetParty != null) View.VISIBLE else View.GONE
            logoImage.visibility = if (model.logo != null) View.VISIBLE else View.GONE
            remittanceHistoryBottomPadding.visibility =
                if (model.isRemittance) View.VISIBLE else View.GONE

            // Clearing first keeps rows from stacking up when showDetails runs again, for example
            // after a login refresh.
            customAttributesContainer.removeAllViews()
            for (attribute in model.customAttributes) {
                val customView = ItemHistoryCustomAttributeBinding
                    .inflate(LayoutInflater.from(requireContext()))
                // The pair's first value is a string resource id for the title, and the second is
                // the value text shown as is.
                customView.titleLabel.text = getString(attribute.first)
                customView.valueLabel.text = attribute.second
                customAttributesContainer.addView(customView.root)
            }
        }
    }

    override fun animateContent() = requireContext().beginTransition(binding.content)

    override fun onDestroyView() {
        // The presenter is stopped before the base class's own view teardown runs.
        presenter.onStop()
        super.onDestroyView()
    }
}
