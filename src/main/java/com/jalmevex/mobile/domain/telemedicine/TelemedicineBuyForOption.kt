/*
 * Enumerates two buyer choices: buying for oneself or on behalf of another.
 */
package com.jalmevex.mobile.domain.telemedicine

enum class TelemedicineBuyForOption {
    FOR_SELF,
    ON_BEHALF_OF,
    ;
}
