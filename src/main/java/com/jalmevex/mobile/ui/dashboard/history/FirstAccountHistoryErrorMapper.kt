package com.jalmevex.mobile.ui.dashboard.history

import android.util.Log

internal object FirstAccountHistoryErrorMapper : (Throwable) -> Unit {

    /**
     * Errors are only logged; the view is never touched here.
     */
    override fun invoke(error: Throwable) {
        Log.e("App", error.message, error)
    }
}
