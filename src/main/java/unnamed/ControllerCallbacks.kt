/*
 * Callbacks for start, stop and delivery of one telemedicine history item.
 */
package unnamed

internal interface ControllerCallbacks {

	fun onStart()

	fun onStop()

	fun onResult(item: TelemedicineHistoryItemModel)
}
