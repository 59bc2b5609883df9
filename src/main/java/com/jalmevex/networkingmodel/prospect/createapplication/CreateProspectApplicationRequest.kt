/*
 * Request to create a prospect application; omitting the last two arguments gives a null
 * referrerNumber and the mode "EXPRESS".
 */
package com.jalmevex.networkingmodel.prospect.createapplication

data class CreateProspectApplicationRequest(
    val mobileNo: String,
    val alias: String,
    val referrerNumber: String? = null,
    val mode: String = "EXPRESS"
)
