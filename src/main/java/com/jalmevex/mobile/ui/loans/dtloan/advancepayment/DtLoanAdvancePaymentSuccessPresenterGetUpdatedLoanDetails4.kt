/*
 * Lets an ErrorDispatcher be called like a function, passing the throwable to dispatchError.
 */
package com.jalmevex.mobile.ui.loans.dtloan.advancepayment

import com.jalmevex.mobile.errors.ErrorDispatcher

internal operator fun ErrorDispatcher.invoke(
    p1: Throwable
) = dispatchError(p1)
