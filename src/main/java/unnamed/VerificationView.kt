/*
 * View states for verification: started, pending, verified, failed, plus hiding progress.
 */
package unnamed

interface VerificationView {

  fun showStarted()

  fun showPending()

  fun hideProgress()

  fun showVerified()

  fun showFailed()
}
