/*
 * Lists four status values a loan print can take.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class LoanPrintStatus { SCHEDULED, STARTED, FAILED, COMPLETED }
