/*
 * Three transfer kinds; each ParseQrResponse carries exactly one of them.
 */
package com.jalmevex.networkingmodel.qr

enum class QrPhTransferType {
    INTERNAL,
    RCBC,
    INSTAPAY
}
