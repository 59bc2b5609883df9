/*
 * Holds the values sent to create a customer session; unless given, payloadType is USERNAME and
 * channel is MOBILE, and mfaPayload may be null.
 */
package com.jalmevex.networkingmodel.prospect.createcustomersession

import com.jalmevex.networkingmodel.common.Channel
import com.jalmevex.networkingmodel.common.auth.PayloadType

data class CreateCustomerSessionRequest(
        val secret: String,
        val identifier: String,
        val mfaPayload: String?,
        val payloadType: PayloadType = PayloadType.USERNAME,
        val channel: Channel = Channel.MOBILE)
