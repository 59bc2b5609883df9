package com.jalmevex.mobile.ui.dashboard.history

import unnamed.DebugLog


internal object FirstAccountHistoryErrorMapper : (Throwable) -> Unit {

    /**
     * Errors are only logged; the view is never touched here.
     */
    override fun invoke(error: Throwable) {
        DebugLog.error(error)
    }
}
