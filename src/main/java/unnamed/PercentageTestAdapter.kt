/*
 * Shows one row per questionnaire item with its name, its share as a percentage and plus and minus
 * buttons that move that share. Each bind sums every item's share and enables the buttons from
 * that total and the row's own share; a click hands the holder and item to an increment or
 * decrement action. View holders are built by looking up five child views by id and wrapping them
 * in a binding, and the first one missing stops creation with an exception naming it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.adapter.DecrementShareAction
import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.adapter.IncrementShareAction

class PercentageTestAdapter : RecyclerView.Adapter<PercentageTestAdapter.PercentageViewHolder>() {
    /**
     * Assigning a new list redraws nothing by itself; the adapter must be notified for rows to
     * change.
     */
    var items: List<PercentageQuestionnaireModel> = emptyList()
    var onLoaded: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PercentageViewHolder, position: Int) {
        // Total across all rows: shares 40, 35 and 25 give 100, which disables every plus button,
        // while each row above 0 keeps its minus button enabled.
        val completed = items.sumBy { item ->
            item.share
        }
        val quota = items[position]
        holder.binding.run {
            // Plus needs the total and this row both below 100; minus needs both above 0.
            addImageButton.isEnabled = completed < 100 && quota.share < 100
            minusImageButton.isEnabled = completed > 0 && quota.share > 0
            percentLabel.text = "${quota.share}%"
            percentLabel.text = "${quota.share}%"
            percentageTitleLabel.text = quota.name

            // The click repeats the enable check using the total as it stood when this row was
            // bound.
            addImageButton.setDebouncedClickListener {
                // The share changes in place on the list item, so the owner sees the new value
                // through the same model; the rows are redrawn with it.
                if(completed < 100 && quota.share < 100) IncrementShareAction(holder, quota).provide()
            }

            minusImageButton.setDebouncedClickListener {
                // No decrement once the total or this row has reached 0.
                if(completed > 0 && quota.share > 0) DecrementShareAction(holder, quota).provide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PercentageViewHolder {
        // Not attached to the parent here, since RecyclerView adds holder views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dt_loan_percentage_test, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.addImageButton
        val addImageButton = view.findViewById<ImageView>(R.id.addImageButton)
        if (addImageButton != null) {
            // missingId is moved on before each lookup, so the exception names the view that
            // failed: a layout lacking percentLabel fails naming that id after both buttons were
            // found.
            missingId = R.id.minusImageButton
            val minusImageButton = view.findViewById<ImageView>(R.id.minusImageButton)
            if (minusImageButton != null) {
                missingId = R.id.percentLabel
                val percentLabel = view.findViewById<TextView>(R.id.percentLabel)
                if (percentLabel != null) {
                    missingId = R.id.percentageTitleLabel
                    val percentageTitleLabel = view.findViewById<TextView>(R.id.percentageTitleLabel)
                    if (percentageTitleLabel != null) {
                        missingId = R.id.percentageView
                        val percentageView = view.findViewById<LinearLayout>(R.id.percentageView)
                        if (percentageView != null) {
                            // Built only when all five views exist; the root is cast to
                            // ConstraintLayout, which throws if the layout's root is another type.
                            return PercentageViewHolder(
                                ItemDtLoanPercentageTestBinding(
                                    view as ConstraintLayout,
                                    addImageButton,
                                    minusImageButton,
                                    percentLabel,
                                    percentageTitleLabel,
                                    percentageView
                                )
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Keeps the row's binding so binding a row needs no further view lookups.
     */
    class PercentageViewHolder(
        val binding: ItemDtLoanPercentageTestBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches the 0 that RecyclerView's default getItemViewType gives every row, as this
             * adapter defines no other type.
             */
            const val VIEW_TYPE: Int = 0
        }
    }
}
