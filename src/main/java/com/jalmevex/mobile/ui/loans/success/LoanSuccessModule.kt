package com.jalmevex.mobile.ui.loans.success

import org.koin.dsl.module
import unnamed.ReviewPromptPresenter
import unnamed.Refreshable
import unnamed.ReviewPromptHandler

val loanSuccessModule = module {
    scope<LoanSuccessDialog> {
        // Injected as ReviewPromptPresenter; the Refreshable comes from the dialog's
        // parametersOf(this).
        scoped<ReviewPromptPresenter> { (view: Refreshable) -> ReviewPromptHandler(view, get()) }
    }
}
