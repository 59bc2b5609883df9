/*
 * Names five identifier kinds, used by ReadSecretComplexityRequest to tag its identifier field.
 */
package com.jalmevex.networkingmodel.common.auth

enum class PayloadType {
    USERNAME,
    CIF_NUMBER,
    USERNAME_OR_CIF_NUMBER,
    DEVICE_ID,
    MOBILE_NUMBER
}
