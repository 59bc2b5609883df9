/*
 * Lists three channels; ReadSecretComplexityRequest defaults its channel to MOBILE when none is
 * given.
 */
package com.jalmevex.networkingmodel.common

enum class Channel {
    DEV,
    WEB,
    MOBILE
}
