/*
 * Builds one AccountModel per account response, in list order, copying the id, customer id,
 * product name and product number.
 */
package unnamed

import com.jalmevex.networkingmodel.account.AccountModelResponse

class AccountToItemMapper : Mapper<List<AccountModelResponse>, List<AccountModel>> {
    override fun map(from: List<AccountModelResponse>) = from.map {
        AccountModel(
                id = it.id,
                customerId = it.customerId,
                productName = it.productName,
                productNumber = it.productNumber
        )
    }

}
