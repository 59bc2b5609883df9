/*
 * Bundles the profile stores and exposes each one under a second name. Each getter returns the
 * same constructor instance, so no copy is made.
 */
package unnamed

class ProfileDataSources(
    val sessionTokenProvider: TokenStore,
    val accountRepository: AccountRepository,
    val userTypeProvider: UserTypeProvider,
    val userAliasProvider: UserAliasProvider,
    val fingerprintPinProvider: PinStorage,
    val aliasProvider: UserAliasProvider,
    val userNameProvider: UserNameProvider,
    val customerDetailsRepository: CustomerDetailsRepository
) {
    // The stores that the registered-devices screen wipes when this device is removed.
    val preferenceStorage get() = userNameProvider
    val sessionStorage get() = sessionTokenProvider
    /**
     * tokenStorage and profileCache are both UserAliasProvider values but read different
     * parameters, userAliasProvider and aliasProvider.
     */
    val tokenStorage get() = userAliasProvider
    val listCache get() = accountRepository
    val userTypeStorage get() = userTypeProvider
    val profileCache get() = aliasProvider
    val dataStorage get() = fingerprintPinProvider
    val cachedValueHolder get() = customerDetailsRepository
}
