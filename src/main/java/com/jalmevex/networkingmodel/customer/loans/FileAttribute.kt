/*
 * An attribute keyed by AttributeKey, with its name, applicationId and Int values list.
 */
package com.jalmevex.networkingmodel.customer.loans

data class FileAttribute (
    val id:Int,
    val key: AttributeKey,
    val attributeName:String,
    val applicationId:String,
    val attributeValues: List<Int>
)
