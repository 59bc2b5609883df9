package com.jalmevex.mobile.ui.base

import unnamed.BaseOtpView
import unnamed.showConfirmation

/** Opens the OTP screen for a command that needs confirming; the OTP screen offers a resend itself. */
@Suppress("UNUSED_PARAMETER")
fun BaseOtpView.requestConfirmation(commandId: Long, payload: String?, confirmationRecipient: String?, resend: Boolean) =
    showConfirmation(commandId, payload, confirmationRecipient)
