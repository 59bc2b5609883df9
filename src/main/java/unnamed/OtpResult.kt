package unnamed

/**
 * What the OTP screen returned: its result code, the confirmed command's result JSON and the
 * request code that the caller gave it. The screens read the JSON and the request code under
 * several names.
 */
data class OtpResult(val resultCode: Int, val text: String?, val requestCode: Int?) {
    val payload get() = text
    val response get() = text
    val responseJson get() = text
    val note get() = requestCode
    val number get() = resultCode
}
