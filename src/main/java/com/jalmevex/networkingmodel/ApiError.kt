/*
 * Carries an error code, message and attribute map, all nullable.
 */
package com.jalmevex.networkingmodel

data class ApiError(
    val errorCode: String?,
    val errorMessage: String?,
    val errorAttributes: HashMap<String, String>?
)
