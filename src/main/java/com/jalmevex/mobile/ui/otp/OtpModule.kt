/*
 * Binds OtpPresenterContract within OtpFragment's Koin scope to one OtpPresenter, built from the
 * PaymentView parameter plus three dependencies resolved by get().
 */
package com.jalmevex.mobile.ui.otp

import org.koin.dsl.module
import unnamed.OtpPresenterContract
import unnamed.PaymentView

val otpModule = module {
    scope<OtpFragment> {
        scoped<OtpPresenterContract> { (otpView: PaymentView) ->
            OtpPresenter(
                otpView,
                get(),
                get(),
                get()
            )
        }
    }
}
