package unnamed

typealias TopBarActivity = LoginView2

/** What receives the OTP screen's outcome. */
typealias OtpCallback = BaseListener

/** The bottom sheets name their base under this name too. */
typealias BottomSheetDialogFragmentBase = BaseBottomSheetFragment

/** The JSON parser under the short name some presenters use. */
class i77 {
    /** Reads [json] as [type]. */
    fun <T> b(json: String?, type: Class<T>): T = com.google.gson.Gson().fromJson(json, type)
}
/** The presenter side of a confirmation screen, under the name its contracts extend. */
typealias BaseScreenView = BaseListener
