package com.jalmevex.networkingmodel.system

/**
 * Data class representing additional custom property of the account system setup configuration.
 *
 * @property name Name of the property.
 * @property value Value of the property.
 */
data class CustomProperty(
    val name: String,
    val value: String?,
)
