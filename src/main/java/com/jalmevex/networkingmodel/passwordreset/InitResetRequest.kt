/*
 * Four string fields, held as plain strings with no format checked here.
 */
package com.jalmevex.networkingmodel.passwordreset

data class InitResetRequest(
    val birthDate: String,
    val firstName: String,
    val lastName: String,
    val mobileNo: String
)
