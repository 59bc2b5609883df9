/*
 * Handles a dialog's cancel, confirm and choice events against the view. Cancel refreshes the
 * documents, confirm builds fixed-length plan durations from the monthly payment option and shows
 * them, and a chosen duration is stored on the view's documents list.
 */
package unnamed

import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

class PaymentPlanPresenter constructor(private val view: DocumentsView) : ActionListener {
    override fun onCancel() {
        view.refreshDocuments()
    }

    /**
     * Throws NullPointerException when there is no plan model or no payment options. first throws
     * NoSuchElementException when no option is MONTHLY.
     */
    override fun onConfirm() {
        val paymentOptions = view.getDocumentsState()
            .telemedicinePlanModel?.paymentOptions ?: throw NullPointerException()

        val monthlyPlan = paymentOptions.first {
            it.paymentInterval == PaymentInterval.MONTHLY
        }

        // Durations of 1, 3, 6 and 12 months multiply only the monthly amount; for example, 100
        // becomes 100, 300, 600 and 1200. The family add-on amount is copied unchanged into every
        // entry and must be non-null.
        val plans = arrayOf(
            PlanDuration(
                amount = monthlyPlan.amount * 1,
                familyAddOnAmount = monthlyPlan.familyAddOnAmount!!,
                duration = 1
            ),
            PlanDuration(
                amount = monthlyPlan.amount * 3,
                familyAddOnAmount = monthlyPlan.familyAddOnAmount!!,
                duration = 3
            ),
            PlanDuration(
                amount = monthlyPlan.amount * 6,
                familyAddOnAmount = monthlyPlan.familyAddOnAmount!!,
                duration = 6
            ),
            PlanDuration(
                amount = monthlyPlan.amount * 12,
                familyAddOnAmount = monthlyPlan.familyAddOnAmount!!,
                duration = 12
            ),
        )

        view.showDocuments(plans.toList())
    }

    override fun onItemChosen(planDuration: PlanDuration) {
        this.view.getDocumentsList().apply {
            this.planDuration = planDuration
        }
    }
}
