/*
 * Callbacks for a request's start, its stop and its resulting plan.
 */
package unnamed

interface PaymentPlanListener {
    fun onStart()

    fun onStop()

    fun onResult(result: TelemedicinePlanModel)
}
