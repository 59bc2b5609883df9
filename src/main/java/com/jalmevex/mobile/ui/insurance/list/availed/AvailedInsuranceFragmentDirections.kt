/*
 * Builds the action from the availed list to the availed-details screen, passing all nine details
 * through unchanged.
 */
package com.jalmevex.mobile.ui.insurance.list.availed

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import unnamed.ActionInsuranceFragmentToAvailedInsuranceDetailsFragment

/** The availed list's action in nav_insurance; the list lives in InsuranceFragment's pager. */
class AvailedInsuranceFragmentDirections private constructor() {
    companion object {
        /**
         * insuranceId and id are both Long and go through in the same positions, so swapping them
         * at a call site compiles without error; the nullable strings may be null.
         */
        fun actionAvailedInsuranceFragmentToAvailedInsuranceDetailsFragment(
            insuranceId: Long,
            certificateOfCoverage: String?,
            nextPaymentDate: String?,
            paymentIntervalAmount: String?,
            paymentInterval: InsurancePaymentType,
            cancellable: Boolean,
            id: Long,
            insuranceName: String?,
            cancelled: Boolean
        ) = ActionInsuranceFragmentToAvailedInsuranceDetailsFragment(
            insuranceId, certificateOfCoverage, nextPaymentDate, paymentIntervalAmount,
            paymentInterval, cancellable, id, insuranceName, cancelled
        )
    }
}
