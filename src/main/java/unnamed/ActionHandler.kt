/*
 * Declares six no-argument callbacks for start, stop, back, next, cancel and dismiss actions.
 */
package unnamed

interface ActionHandler {
   fun onStart()
   fun onStop()
   fun onBack()
   fun onNext()
   fun onCancel()
   fun onDismiss()
}
