/*
 * Callbacks for an OTP step that was cancelled, succeeded or failed.
 */
package unnamed

interface BaseListener {
    fun onOtpCancelled()
    fun onOtpSuccess(otpResult: OtpResult)
    fun onOtpFailure(otpResult: OtpResult)
}
