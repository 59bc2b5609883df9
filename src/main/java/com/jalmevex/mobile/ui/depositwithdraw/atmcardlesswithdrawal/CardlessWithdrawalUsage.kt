/*
 * Cardless withdrawal usage kinds: QR or reference number.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal

enum class CardlessWithdrawalUsage {
  QR, REFERENCE_NUMBER
}
