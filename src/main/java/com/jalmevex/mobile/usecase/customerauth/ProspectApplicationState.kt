/*
 * Models a prospect's application as a closed set of states, where only Reviewing carries data: a
 * review flag and reasons that default to null.
 */
package com.jalmevex.mobile.usecase.customerauth

import androidx.annotation.Keep

@Keep
sealed class ProspectApplicationState {
    /**
     * Holds the concrete subclass's JVM name and is skipped by serializers that honor the
     * transient flag.
     */
    @Transient
    val subType = this::class.java.name
    object Submitted : ProspectApplicationState()
    object Draft : ProspectApplicationState()
    class Reviewing(val requiresReview: Boolean, val reasons: List<String>? = null) : ProspectApplicationState()
    object Approved : ProspectApplicationState()
    object Rejected : ProspectApplicationState()
}
