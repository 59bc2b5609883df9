package unnamed

/** What the OTP screen returned, as the loan presenters name it. */
typealias ValueBundle = OtpResult
