/*
 * One-time code screen contract for the timer, resend, lifecycle and showing a code.
 */
package unnamed

interface OtpView {

    fun showTimer()
    fun showResend()
    fun onStart()
    fun onStop()
    fun showCode(code: String)

}
