/*
 * Names the two printable loan documents: promissory note and disclosure statement.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class LoanPrintType { PROMISSORY_NOTE, DISCLOSURE_STATEMENT }
