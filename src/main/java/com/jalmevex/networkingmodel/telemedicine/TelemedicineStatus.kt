/*
 * Enumerates four telemedicine states; declaration order fixes each constant's ordinal, so
 * reordering them changes the ordinals.
 */
package com.jalmevex.networkingmodel.telemedicine

enum class TelemedicineStatus {
    ACTIVE,
    CANCELLED,
    PENDING,
    EXPIRED
}
