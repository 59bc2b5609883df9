/*
 * Separates prospects, described by application state, from customers, described by subgroup and
 * status.
 */
package com.jalmevex.mobile.usecase.customerauth

import androidx.annotation.Keep

@Keep
sealed class UserType {
    /**
     * Starts as the concrete subclass's JVM name and, unlike subType, is mutable and not
     * transient.
     */
    var type = this::class.java.name
    class ProspectUserType(val prospectApplicationState: ProspectApplicationState) : UserType()
    class CustomerUserType(val subGroup: CustomerSubGroupLocal, val status: CustomerStatusLocal) : UserType()
}
