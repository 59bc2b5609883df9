/*
 * Describes one site reference entry; its link and link name can each be null on their own.
 */
package com.jalmevex.networkingmodel.sites

data class SiteReferencesResponseItem(
    val code: String,
    val contentType: SiteReferenceContentType,
    val contentUrl: String,
    val orderNo: Double,
    val title: String,
    val link: String?,
    val linkName: String?
)
