/*
 * Holds the personal details entered for a telemedicine purchase. Each property is read and
 * written through a SavedStateViewModel delegate bound to its own string key, with state passed in
 * as a SavedStateHandle.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.jalmevex.mobile.domain.application.AddressType
import org.joda.time.LocalDate

class TelemedicinePersonalInfoViewModel(state: SavedStateHandle) : SavedStateViewModel(state) {
    var planDuration: PlanDuration? by savedArg("EXTRA_PLAN_DURATION", null)
    var firstName: String by savedArgWithDefault("FIRST_NAME", "")
    var middleName: String? by savedNullableArg("MIDDLE_NAME")
    var lastName: String by savedArgWithDefault("LAST_NAME", "")
    var genderId: Long? by savedNullableArg("GENDER_ID")
    /**
     * The default date is ten years after the current date, computed once when the view model is
     * constructed.
     */
    var birthDate: LocalDate by savedArgWithDefault("BIRTH_DAY", LocalDate.now().plusYears(10))
    var mobileNumber: String by savedArgWithDefault("MOBILE_NO", "")
    var occupation: String by savedArgWithDefault("EXTRA_OCCUPATION", "")
    var civilStatus: String? by savedNullableArg("CIVIL_STATUS")
    /**
     * The default address is built with the PERMANENT address type.
     */
    var address: TelemedicineOthersAddress by savedArgWithDefault("EXTRA_OTHER_ADDRESS", TelemedicineOthersAddress(type = AddressType.PERMANENT))
    /**
     * The 0.0 default makes this property a Double.
     */
    var totalAmount by savedArgWithDefault("EXTRA_TOTAL_AMOUNT", 0.0)
}
