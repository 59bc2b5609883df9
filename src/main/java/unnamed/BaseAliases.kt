package unnamed

/** What receives the OTP screen's outcome. */
typealias OtpCallback = BaseListener

/** The bottom sheets name their base under this name too. */
typealias BottomSheetDialogFragmentBase = BaseBottomSheetFragment

/** The presenter side of a confirmation screen, under the name its contracts extend. */
typealias BaseScreenView = BaseListener
