/*
 * Turns merchant responses into tiles for one operation type, deposit or withdraw. A merchant is
 * kept only if it is enabled, lists the type's partner operation group and has an enabled
 * operation in that group. The first operation in the group then supplies the amount limits.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.networkingmodel.account.GetMerchantsResponse

class MerchantsResponseMapper(private val operationType: OperationType) :
    Mapper<List<GetMerchantsResponse>, List<MerchantTileModel>> {

    override fun map(response: List<GetMerchantsResponse>): List<MerchantTileModel> {
        return response
            .filter { it.enabled }
            .filter { it.operationGroups.contains(operationType.toPartnerOperationGroup()) }
            .filter { it.operations.firstOrNull { it.operationGroup == operationType.toPartnerOperationGroup() }?.enabled ?: false }
            .map { response ->
                MerchantTileModel(
                    name = response.merchantName,
                    image = null,
                    partner = response.partner,
                    merchantLogoUrl = response.iconFileId?.let { "/api/common/files/$it".toAbsoluteUrl() },
                    merchantId = response.id,
                    maxOperationAmount = response.operations.firstOrNull { it.operationGroup == operationType.toPartnerOperationGroup() }?.maxOperationAmount
                        ?: Double.POSITIVE_INFINITY,
                    minOperationAmount = response.operations.firstOrNull { it.operationGroup == operationType.toPartnerOperationGroup() }?.minOperationAmount
                        ?: when (operationType) {
                            // With no minimum given, deposits default to 200.0 and withdrawals to
                            // 100.0; this when must stay exhaustive over OperationType.
                            OperationType.DEPOSIT -> 200.0
                            OperationType.WITHDRAW -> 100.0
                        },
                    merchantCode = response.merchantCode,
                    hasBarCode = response.merchantCode == "ECPAY_SEVEN_ELEVEN" ||
                            response.merchantCode == "SEVEN_ELEVEN"
                )
            }
    }
}
