package com.jalmevex.mobile.ui.dashboard.history

import unnamed.lx8

internal object FirstAccountHistoryErrorMapper : (Throwable) -> Unit {

    /**
     * Errors are only passed to lx8.b; the view is never touched here.
     */
    override fun invoke(error: Throwable) {
        lx8.b(error)
    }
}
