/*
 * Enumerates three site reference kinds: information, promo message and feature showcase.
 */
package com.jalmevex.networkingmodel.sites

enum class SiteReferenceType {
    INFORMATION,
    PROMO_MESSAGE,
    FEATURE_SHOWCASE
}
