/*
 * Enumerates the two telemedicine detail variants, RURALNET and IDOC.
 */
package com.jalmevex.mobile.domain.telemedicine

enum class TelemedicineDetailType {
    RURALNET,
    IDOC
}
