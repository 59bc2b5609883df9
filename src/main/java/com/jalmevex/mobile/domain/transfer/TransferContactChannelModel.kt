/*
 * Enumerates four contact channels: internal, PESONET, INSTAPAY and a custom option.
 */
package com.jalmevex.mobile.domain.transfer

enum class TransferContactChannelModel {
    INTERNAL,
    PESONET,
    INSTAPAY,
    CUSTOM,
}
