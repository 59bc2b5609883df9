/*
 * Requests secret complexity for one identifier; an omitted channel or payload type defaults to
 * MOBILE or USERNAME.
 */
package com.jalmevex.networkingmodel.common.auth

import com.jalmevex.networkingmodel.common.Channel

data class ReadSecretComplexityRequest(
    val identifier: String,
    val channel: Channel = Channel.MOBILE,
    val payloadType: PayloadType = PayloadType.USERNAME
)
