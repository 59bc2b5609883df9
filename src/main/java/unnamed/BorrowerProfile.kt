/*
 * Holds a borrower's name, address, contact details, amount and fee, each property delegated
 * through savedArgWithDefault with a string key and a default.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class BorrowerProfile(state: SavedStateHandle) : SavedStateViewModel(state) {
    var firstName by savedArgWithDefault("FIRST_NAME", "")
    var middleName by savedArgWithDefault("MIDDLE_NAME", "")
    var lastName by savedArgWithDefault("LAST_NAME", "")
    var street by savedArgWithDefault("STREET", "")
    var barangay by savedArgWithDefault("BARANGAY", "")
    var city by savedArgWithDefault("CITY", "")
    var mobileNumber by savedArgWithDefault("MOBILE_NUMBER", "")
    var email by savedArgWithDefault("EMIAL", "")
    /**
     * The defaults set the property types: Int 0 for amount, Double 0.0 for fee, empty strings for
     * the rest.
     */
    var amount by savedArgWithDefault("EXTRA_AMOUNT", 0)
    var fee by savedArgWithDefault("EXTRA_FEE", 0.0)
}
