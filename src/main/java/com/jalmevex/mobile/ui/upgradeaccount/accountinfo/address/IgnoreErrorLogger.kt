package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import unnamed.DebugLog


// Failures of the background update are only logged.
object IgnoreErrorLogger : (Throwable) -> Unit {
    /**
     * Supplying any onError keeps RxJava from raising OnErrorNotImplementedException here.
     */
    override fun invoke(throwable: Throwable) {
        DebugLog.error(throwable)
    }
}
