/*
 * Lists two cardless withdrawal kinds: for oneself or for a recipient.
 */
package com.jalmevex.mobile.ui.depositwithdraw

enum class CardlessWithdrawalType {
    SELF,
    RECIPIENT
}
