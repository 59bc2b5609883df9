/*
 * View contract for an upload screen: messages, errors, progress, start and finish.
 */
package unnamed

interface UploadView {

  fun showMessage(message: String)

  fun showError(message: String)

  fun showProgress(value: CriteriaFilter<Int>?)

  fun onUploadStarted()

  fun onUploadFinished()
}
