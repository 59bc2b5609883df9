/*
 * Enumerates three gender values, one of them UNKNOWN.
 */
package com.jalmevex.mobile.repository.account.header

enum class Gender {
    MALE, FEMALE, UNKNOWN
}
