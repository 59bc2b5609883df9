/*
 * ViewModel exposing amount, merchant and operation type from its SavedStateHandle; each getter
 * reads the handle on every access and returns null when the key is absent.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.jalmevex.mobile.ui.depositwithdraw.OperationType

class DepositWithdrawArgs(val state: SavedStateHandle) : ViewModel() {
    val amount get() = state.get<Double>("EXTRA_AMOUNT")
    val merchant get() = state.get<MerchantTileModel>("EXTRA_MERCHANT")
    val operationType get() = state.get<OperationType>("EXTRA_OPERATION_TYPE")
}
