/*
 * Rx mapping function that takes a telemedicine history response and keeps only the items whose
 * onBehalfOf flag is false.
 */
package unnamed

import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryItem
import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryResponse
import io.reactivex.functions.Function

object TelemedicineHistoryFilter : Function<TelemedicineHistoryResponse, List<TelemedicineHistoryItem>> {

    override fun apply(response: TelemedicineHistoryResponse): List<TelemedicineHistoryItem> {
        return response.result.filter { item -> !item.onBehalfOf }
    }
}
