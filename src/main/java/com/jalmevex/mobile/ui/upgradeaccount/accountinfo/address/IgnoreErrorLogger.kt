package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import android.util.Log

// Failures of the background update are only logged.
object IgnoreErrorLogger : (Throwable) -> Unit {
    /**
     * Supplying any onError keeps RxJava from raising OnErrorNotImplementedException here.
     */
    override fun invoke(throwable: Throwable) {
        Log.e("App", throwable.message, throwable)
    }
}
