/*
 * ViewModel that exposes payment-screen extras from its SavedStateHandle, so the values survive
 * process recreation.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel

class PaymentExtras(
        val state: SavedStateHandle
) : ViewModel() {
    /**
     * The only writable extra here; assigning null stores null under its key.
     */
    var localNumber: String?
        get() = state["EXTRA_LOCAL_NUMBER"]
        set(value) {
            state["EXTRA_LOCAL_NUMBER"] = value
        }

    /**
     * Falls back to an empty string when no mobile number was saved.
     */
    val mobileNumber: String get() = state["EXTRA_MOBILE_NUMBER"] ?: ""

    val product: PaymentProductModel? get() = state["EXTRA_PRODUCT"]

    val networkModel: NetworkModel? get() = state["EXTRA_NETWORK_MODEL"]

}
