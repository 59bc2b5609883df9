/*
 * Names the two content kinds a site reference item can declare.
 */
package com.jalmevex.networkingmodel.sites

enum class SiteReferenceContentType {
    HTML,
    IMAGE
}
