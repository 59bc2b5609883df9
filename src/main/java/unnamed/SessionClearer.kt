/*
 * Resets local session state in one call: it drops the stored token, empties the cached account
 * list and saves the user type as a prospect with a submitted application.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType

class SessionClearer(
    private val sessionTokenProvider: TokenStore,
    private val accountRepository: AccountRepository,
    private val userTypeProvider: UserTypeProvider
) {

    fun clear() {
        sessionTokenProvider.clearToken()
        accountRepository.accounts = emptyList()
        userTypeProvider.saveUserType(UserType.ProspectUserType(ProspectApplicationState.Submitted))

    }
}
