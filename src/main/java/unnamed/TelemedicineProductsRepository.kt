/*
 * Fetches telemedicine products from the addons API and maps them to plan models through the
 * injected mapper.
 */
package unnamed

import io.reactivex.Single

class TelemedicineProductsRepository(
    private val addonsService: AddonsApi,
    private val telemedicineProductsMapper: TelemedicineProductMapper
) {

    fun getTelemedicineProducts(): Single<List<TelemedicinePlanModel>> =
        addonsService.getTelemedicineProducts()
            .map(telemedicineProductsMapper)
}
