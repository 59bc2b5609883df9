/*
 * Kinds of transfer a pre-fill model carries, parcelled by constant name.
 */
package com.jalmevex.mobile.ui.transfer

import androidx.annotation.Keep

@Keep
enum class TransferType {
    DISKAR_TECH,
    RCBC,
    OTHER_BANK
}
