/*
 * Shows a mixed list of availed loans in a RecyclerView, using one card layout for DT loans and
 * another for marketplace loan applications. getItemViewType maps each entry's LoanType to view
 * type 0 or 1, onCreateViewHolder inflates and binds the matching layout, and onBindViewHolder
 * casts the holder's binding back by the same loan type. Card taps are passed to the two optional
 * click callbacks, and marketplace logos load through the injected Picasso instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.AvailedLoanModel
import com.jalmevex.mobile.domain.loans.LoanType
import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.networkingmodel.customer.loans.DtLoanStatus
import com.squareup.picasso.Picasso

class LoanApplicationsAdapter constructor(
    private val picasso: Picasso
) : RecyclerView.Adapter<LoanApplicationsAdapter.ViewHolder>() {

    /**
     * Called with the tapped marketplace application. It is read when the tap happens, so
     * assigning it after binding still takes effect.
     */
    var onLoanApplicationClick: ((loanApplication: LoanApplicationModel) -> Unit)? = null

    /**
     * Called with the tapped DT loan. It is read when the tap happens, so assigning it after
     * binding still takes effect.
     */
    var onDtLoanClick: ((dtLoan: DtLoanModel) -> Unit)? = null

    /**
     * Assigning a new list does not notify the adapter by itself, so the caller must trigger a
     * refresh afterwards.
     */
    var availedLoans: List<AvailedLoanModel> = listOf()

    override fun getItemCount(): Int {
        return availedLoans.size
    }

    /**
     * The numbers returned here are the only ones onCreateViewHolder accepts. The when has no else
     * branch, so it must cover every LoanType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (availedLoans[position].type) {
            LoanType.DT_LOAN -> 0
            LoanType.MARKETPLACE_LOAN -> 1
        }
    }

    /**
     * Each required view is looked up with findRequiredView, which throws with the resource name
     * when an id is absent. The root is cast to FrameLayout or LinearLayout, so a layout with a
     * different root type fails here with a ClassCastException. Any view type other than 0 or 1
     * raises IllegalStateException through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dt_loan_application, parent, false)
                val amountDueLabel = view.findRequiredView<TextView>(R.id.amountDueLabel)
                val amountDueLabelText = view.findRequiredView<TextView>(R.id.amountDueLabelText)
                val cardView = view.findRequiredView<CardView>(R.id.cardView)
                val detailsIcon = view.findRequiredView<ImageView>(R.id.detailsIcon)
                val dueDateLabel = view.findRequiredView<TextView>(R.id.dueDateLabel)
                val dueDateLabelText = view.findRequiredView<TextView>(R.id.dueDateLabelText)
                val loanIdLabel = view.findRequiredView<TextView>(R.id.loanIdLabel)
                val loanLogoImage = view.findRequiredView<ImageView>(R.id.loanLogoImage)
                val loanNameLabel = view.findRequiredView<TextView>(R.id.loanNameLabel)
                val paymentCompleteLabel = view.findRequiredView<TextView>(R.id.paymentCompleteLabel)
                val separator = view.findRequiredView<View>(R.id.separator)
                // Arguments are passed by position, so their order must match the binding
                // constructor's parameter order.
                val binding = ItemDtLoanApplicationBinding(
                    view as FrameLayout,
                    amountDueLabel,
                    amountDueLabelText,
                    cardView,
                    detailsIcon,
                    dueDateLabel,
                    dueDateLabelText,
                    loanIdLabel,
                    loanLogoImage,
                    loanNameLabel,
                    paymentCompleteLabel,
                    separator
                )
                ViewHolder(
                    binding
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loan_availed_application, parent, false)
                val cardView = view.findRequiredView<CardView>(R.id.cardView)
                val detailsIcon = view.findRequiredView<ImageView>(R.id.detailsIcon)
                val loanDateSubmittedLabel = view.findRequiredView<TextView>(R.id.loanDateSubmittedLabel)
                val loanImageText = view.findRequiredView<TextView>(R.id.loanImageText)
                val loanLogoImage = view.findRequiredView<ImageView>(R.id.loanLogoImage)
                val loanNameLabel = view.findRequiredView<TextView>(R.id.loanNameLabel)
                val loanReferenceNumberLabel = view.findRequiredView<TextView>(R.id.loanReferenceNumberLabel)
                val referenceNumberValueLabel = view.findRequiredView<TextView>(R.id.referenceNumberValueLabel)
                val separator = view.findRequiredView<View>(R.id.separator)
                val binding = ItemLoanAvailedApplicationBinding(
                    view as LinearLayout,
                    cardView,
                    detailsIcon,
                    loanDateSubmittedLabel,
                    loanImageText,
                    loanLogoImage,
                    loanNameLabel,
                    loanReferenceNumberLabel,
                    referenceNumberValueLabel,
                    separator
                )
                ViewHolder(
                    binding
                )
            }
            else -> error("Invalid view type : $viewType")
        }
    }

    /**
     * Chooses the branch by the entry's loan type. That type also selected the holder's layout, so
     * each cast to a concrete binding class matches the inflated layout.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val availedLoanModel = availedLoans[position]
        when (availedLoanModel.type) {
            LoanType.DT_LOAN -> {
                // A DT_LOAN entry is expected to carry a dtLoanModel; a null here throws at bind
                // time.
                val dtLoanModel = availedLoanModel.dtLoanModel!!
                val binding = holder.binding as ItemDtLoanApplicationBinding

                // Only the four PAST_DUE statuses count as overdue.
                val isOverdue = dtLoanModel.status == DtLoanStatus.PAST_DUE_NON_PERFORMING ||
                        dtLoanModel.status == DtLoanStatus.PAST_DUE_PERFORMING ||
                        dtLoanModel.status == DtLoanStatus.PAST_DUE_LITIGATION ||
                        dtLoanModel.status == DtLoanStatus.PAST_DUE_WRITE_OFF

                // Amount and due date show for ACTIVE, APPROVED or overdue loans. For example, a
                // CLOSED loan hides them and shows the payment-complete label, while a
                // PAST_DUE_PERFORMING loan shows the amount with the immediate-payment text in
                // place of the date.
                val showPaymentInformation = dtLoanModel.status == DtLoanStatus.ACTIVE ||
                        dtLoanModel.status == DtLoanStatus.APPROVED ||
                        isOverdue

                val isPaymentComplete = dtLoanModel.status == DtLoanStatus.CLOSED

                binding.dueDateLabel.text =
                    getDueDateString(isOverdue, holder.itemView, dtLoanModel.dueDate)

                binding.loanNameLabel.text =
                    dtLoanModel.name

                binding.loanIdLabel.text =
                    dtLoanModel.loanNumber

                binding.amountDueLabel.text =
                    dtLoanModel.amountDueString

                // Visibility is set in both directions on every bind because recycled holders keep
                // whatever state an earlier row left behind.
                binding.amountDueLabel.visibility = if (showPaymentInformation) View.VISIBLE else View.GONE

                binding.amountDueLabelText.visibility = if (showPaymentInformation) View.VISIBLE else View.GONE

                binding.dueDateLabel.visibility = if (showPaymentInformation) View.VISIBLE else View.GONE

                binding.dueDateLabelText.visibility = if (showPaymentInformation) View.VISIBLE else View.GONE

                binding.paymentCompleteLabel.visibility = if (isPaymentComplete) View.VISIBLE else View.GONE

                // The listener is replaced on each bind so that it captures this row's model
                // rather than one from a previous position.
                binding.cardView.setDebouncedClickListener {
                    onDtLoanClick?.invoke(dtLoanModel)
                }
            }
            LoanType.MARKETPLACE_LOAN -> {
                // A MARKETPLACE_LOAN entry is expected to carry a loanApplicationModel; a null
                // here throws at bind time.
                val loanApplicationModel = availedLoanModel.loanApplicationModel!!
                val binding = holder.binding as ItemLoanAvailedApplicationBinding

                binding.loanNameLabel.text = loanApplicationModel.name
                binding.cardView.setDebouncedClickListener {
                    onLoanApplicationClick?.invoke(loanApplicationModel)
                }

                // With a submission date the label shows the formatted string; without one the
                // label is removed from the layout.
                loanApplicationModel.submittedOn?.let {
                    binding.loanDateSubmittedLabel.text =
                        holder.itemView.context.getString(R.string.loan_date_submitted, it)
                    binding.loanDateSubmittedLabel.show()
                } ?: binding.loanDateSubmittedLabel.gone()

                binding.referenceNumberValueLabel.text =
                    loanApplicationModel.referenceNo

                // With an image URL the logo loads through Picasso, scaled to fit inside the view,
                // and the letter placeholder is removed. Without a URL the placeholder shows the
                // name's first character and the logo is hidden; for example, the name "Quick
                // Cash" shows "Q", and an empty name shows an empty string.
                loanApplicationModel.imageUrl?.let {
                    val requestCreator = picasso.load(it)
                    requestCreator.fit().centerInside()
                    requestCreator.into(binding.loanLogoImage, null)
                    binding.loanLogoImage.show()
                    binding.loanImageText.gone()
                } ?: run {
                    binding.loanImageText.text =
                        loanApplicationModel.name.firstOrNull()?.toString().orEmpty()
                    binding.loanImageText.show()
                    binding.loanLogoImage.hide()
                }
            }
        }
    }

    /**
     * Returns the localized immediate-payment status for overdue loans and the raw due date
     * otherwise, which may be null.
     */
    private fun getDueDateString(
        isOverdue: Boolean,
        itemView: View,
        dueDate: String?
    ): String? {
        return if (isOverdue) itemView.context.getString(R.string.dtloans_immediate_payment_status)
        else dueDate
    }

    // Looks up a view of an inflated item layout, failing with the missing view's resource name
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Holds the binding as the general ViewBinding type; onBindViewHolder casts it to the concrete
     * class for the row's loan type.
     */
    inner class ViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
