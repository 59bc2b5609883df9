/*
 * Rebuilds the navigation arguments for the availed insurance details screen from a Bundle.
 * fromBundle reads each key in turn. insuranceId, id and paymentInterval are required, and a
 * missing one raises IllegalArgumentException. The four strings default to null and the two flags
 * default to false. paymentInterval is read as a serialized enum and must also be non-null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import java.io.Serializable

/**
 * id holds the value stored under the "id" key and is kept separate from insuranceId. fromBundle
 * passes both in constructor order.
 */
data class AvailedInsuranceDetailsFragmentArgs(
  val insuranceId: Long,
  val id: Long,
  val insuranceName: String?,
  val certificateOfCoverage: String?,
  val nextPaymentDate: String?,
  val paymentIntervalAmount: String?,
  val cancellable: Boolean,
  val paymentInterval: InsurancePaymentType,
  val cancelled: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvailedInsuranceDetailsFragmentArgs {
      // Gives the bundle this class's loader so it can unmarshal the InsurancePaymentType value
      // stored under "paymentInterval".
      bundle.setClassLoader(AvailedInsuranceDetailsFragmentArgs::class.java.classLoader)
      val __insuranceId : Long
      // getLong alone returns 0 for a missing key, so presence is checked first. This tells a
      // missing argument apart from a real zero.
      if (bundle.containsKey("insuranceId")) {
        __insuranceId = bundle.getLong("insuranceId")
      } else {
        throw IllegalArgumentException("Required argument \"insuranceId\" is missing and does not have an android:defaultValue")
      }
      val __availedId : Long
      if (bundle.containsKey("id")) {
        __availedId = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __insuranceName : String?
      if (bundle.containsKey("insuranceName")) {
        // A key that is present but holds null also yields null here.
        __insuranceName = bundle.getString("insuranceName")
      } else {
        __insuranceName = null
      }
      val __certificateOfCoverage : String?
      if (bundle.containsKey("certificateOfCoverage")) {
        __certificateOfCoverage = bundle.getString("certificateOfCoverage")
      } else {
        __certificateOfCoverage = null
      }
      val __nextPaymentDate : String?
      if (bundle.containsKey("nextPaymentDate")) {
        __nextPaymentDate = bundle.getString("nextPaymentDate")
      } else {
        __nextPaymentDate = null
      }
      val __paymentIntervalAmount : String?
      if (bundle.containsKey("paymentIntervalAmount")) {
        __paymentIntervalAmount = bundle.getString("paymentIntervalAmount")
      } else {
        __paymentIntervalAmount = null
      }
      val __cancellable : Boolean
      // An absent key gives false, the same value getBoolean would return by default.
      if (bundle.containsKey("cancellable")) {
        __cancellable = bundle.getBoolean("cancellable")
      } else {
        __cancellable = false
      }
      val __paymentInterval : InsurancePaymentType?
      if (bundle.containsKey("paymentInterval")) {
        // Enums are Serializable, so this check passes for InsurancePaymentType.
        if (Parcelable::class.java.isAssignableFrom(InsurancePaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(InsurancePaymentType::class.java)) {
           // The cast is to a nullable type, so a key stored with a null value passes through and
           // is rejected just below. A value of another type throws ClassCastException.
           __paymentInterval = bundle.get("paymentInterval") as InsurancePaymentType?
        } else {
          throw UnsupportedOperationException(InsurancePaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentInterval\" is missing and does not have an android:defaultValue")
      }
      // Having the key is not enough: a null stored under "paymentInterval" is refused.
      if (__paymentInterval == null) {
        throw IllegalArgumentException("Argument \"paymentInterval\" is marked as non-null but was passed a null value.")
      }
      val __cancelled : Boolean
      if (bundle.containsKey("cancelled")) {
        __cancelled = bundle.getBoolean("cancelled")
      } else {
        __cancelled = false
      }
      return AvailedInsuranceDetailsFragmentArgs(__insuranceId, __availedId, __insuranceName,
          __certificateOfCoverage, __nextPaymentDate, __paymentIntervalAmount, __cancellable,
          __paymentInterval, __cancelled)
    }
  }
}
