/*
 * Keeps the state behind a telemedicine summary screen in string-keyed delegated properties backed
 * by the SavedStateHandle. This covers the plan or history item, amount, payment option, codes,
 * transaction details, flags, family members and buy-for option.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption

class TelemedicineSummaryViewModel(savedStateHandle: SavedStateHandle): SavedStateViewModel(savedStateHandle) {

    /**
     * Null until a plan is chosen.
     */
    var telemedicinePlanModel: TelemedicinePlanModel? by savedArg("TELEMEDICINE_PLAN_MODEL", null)
    /**
     * Defaults to null when nothing is stored under the key.
     */
    var telemedicineHistoryItemModel: TelemedicineHistoryItemModel? by savedArg("EXTRA_TELEMEDICINE_HISTORY_ITEM_MODEL", null)
    var totalAmount by savedArgWithDefault("TOTAL_AMOUNT", 0.0)
    var paymentOption: PaymentOptionLocal? by savedNullableArg("EXTRA_PAYMENT_OPTION")
    var civilStatus: String? by savedNullableArg("EXTRA_CIVIL_STATUS")
    /**
     * This property has a nullable type but gets a non-null default through savedArg, unlike the
     * properties that use savedNullableArg.
     */
    var code: String? by savedArg("TELEMEDICINE_CODE", "")
    var referenceNumber: String by savedArgWithDefault("TELEMEDICINE_REFERENCE_NUMBER", "")
    var transactionId: String by savedArgWithDefault("EXTRA_TRANSACTION_ID", "")
    /**
     * Both flags start as false.
     */
    var isCancelled: Boolean by savedArgWithDefault("EXTRA_CANCELLED", false)
    var seeAvailedProducts: Boolean by savedArgWithDefault("EXTRA_SEE_AVAILED_PRODUCTS", false)
    /**
     * Defaults to an empty list.
     */
    var familyMembers: List<FamilyMemberModel> by savedArgWithDefault("EXTRA_MEMBERS", emptyList())
    var buyForOption: TelemedicineBuyForOption? by savedArg("EXTRA_PLAN_TYPE", null)
}
