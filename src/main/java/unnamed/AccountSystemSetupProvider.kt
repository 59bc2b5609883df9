/*
 * Exposes the authenticated account system setup as a Single by delegating straight to
 * SystemSetupApi, with no caching or mapping added.
 */
package unnamed

import com.jalmevex.networkingmodel.system.AccountSystemSetupResponse
import io.reactivex.Single

class AccountSystemSetupProvider(private val systemService: SystemSetupApi) {
    fun getAccountSystemSetup(): Single<AccountSystemSetupResponse> {
        return systemService.getAuthenticatedSetup()
    }
}
