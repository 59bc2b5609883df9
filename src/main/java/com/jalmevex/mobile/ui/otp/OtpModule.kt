package com.jalmevex.mobile.ui.otp

import org.koin.dsl.module
import unnamed.OtpPresenterContract
import unnamed.OtpView

val otpModule = module {
    scope<OtpFragment> {
        // One presenter per OtpFragment scope, built with the injecting view.
        scoped<OtpPresenterContract> { (otpView: OtpView) ->
            OtpPresenter(
                otpView,
                get(),
                get(),
                get()
            )
        }
    }
}
