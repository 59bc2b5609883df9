package unnamed

/**
 * Presenter of an availed plan's details: showing them, opening the reminders and terms, and
 * cancelling the plan.
 */
interface StatusView {
    fun onOtherRemindersClicked()

    fun cancelPlan()

    fun loadPlanDetails()

    fun onCancelClicked()

    fun onOpenTermsClicked()

    fun dispose()
}
