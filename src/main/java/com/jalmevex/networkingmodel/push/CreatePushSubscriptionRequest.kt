package com.jalmevex.networkingmodel.push

/**
 *
 * @param deviceToken Token of the device
 * @param provider Push notification provider
 */
data class CreatePushSubscriptionRequest(

    /* Token of the device */
    val deviceToken: String,

    /* Push notification provider */
    val provider: String

)
