package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver

/** Fills the served category's application form (amount, a 12-month term, income 30,000) and submits it. */
fun AppDriver.submitLoanForm(amount: String): AppDriver {
    run("tap Personal loans")
    run("type amountInput $amount")
    run("tap loanTermInput")
    run("tap 12 months")
    run("type monthlyGrossInput 30000")
    run("tap nextButton")
    return this
}
