/*
 * Declares two constants, RESET_PASSWORD and RETRIEVE_USERNAME, with no fields or methods.
 */
package com.jalmevex.mobile.ui.accountrecovery

enum class Action {
    RESET_PASSWORD,
    RETRIEVE_USERNAME
}
