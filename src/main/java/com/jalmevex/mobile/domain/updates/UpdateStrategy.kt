/*
 * Three update states, ordered from none through suggested to required.
 */
package com.jalmevex.mobile.domain.updates

enum class UpdateStrategy {
    UP_TO_DATE,

    UPDATE_SUGGESTED,

    UPDATE_REQUIRED
}
