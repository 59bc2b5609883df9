package com.jalmevex.mobile.ui.loans.success

import org.koin.dsl.module
import unnamed.LoanSuccessPresenter
import unnamed.Refreshable
import unnamed.ReviewPromptHandler

val loanSuccessModule = module {
    scope<LoanSuccessDialog> {
        // Injected as LoanSuccessPresenter; the Refreshable comes from the dialog's
        // parametersOf(this).
        scoped<LoanSuccessPresenter> { (view: Refreshable) -> ReviewPromptHandler(view, get()) }
    }
}
