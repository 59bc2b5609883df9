/*
 * Holds one flag: whether a mobile number may serve as login.
 */
package com.jalmevex.networkingmodel.system

data class PublicSystemSetupResponse(
    val mobileNumberAsLoginAllowed: Boolean
)
