/*
 * Carries the arguments for one navigation action and packs them into a Bundle keyed by each
 * property's own name. getActionId gives the action resource, and getArguments builds a new Bundle
 * on every call, so callers never share one. The payment interval goes in as a Parcelable or a
 * Serializable, depending on what its type implements.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

import java.io.Serializable

data class ActionInsuranceFragmentToAvailedInsuranceDetailsFragment(
    val insuranceId: Long,
    val certificateOfCoverage: String?,
    val nextPaymentDate: String?,
    val paymentIntervalAmount: String?,
    val paymentInterval: InsurancePaymentType,
    val cancellable: Boolean,
    val id: Long,
    val insuranceName: String?,
    val cancelled: Boolean
) : NavDirection {
    override fun getActionId(): Int = R.id.action_insuranceFragment_to_availedInsuranceDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("insuranceId", insuranceId)
        result.putString("certificateOfCoverage", certificateOfCoverage)
        result.putString("nextPaymentDate", nextPaymentDate)
        result.putString("paymentIntervalAmount", paymentIntervalAmount)
        // The check is made on the declared type, so every call takes the same branch. If the type
        // is neither Parcelable nor Serializable, getArguments throws instead of returning a
        // partly filled bundle.
        if (Parcelable::class.java.isAssignableFrom(InsurancePaymentType::class.java)) {
            result.putParcelable("paymentInterval", paymentInterval as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InsurancePaymentType::class.java)) {
            result.putSerializable("paymentInterval", paymentInterval as Serializable)
        } else {
            throw UnsupportedOperationException(StringUtils.buildClassMessage(InsurancePaymentType::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
        }
        result.putBoolean("cancellable", cancellable)
        result.putLong("id", id)
        result.putString("insuranceName", insuranceName)
        result.putBoolean("cancelled", cancelled)
        return result
    }
}
