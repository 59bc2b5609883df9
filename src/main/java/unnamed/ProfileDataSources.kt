package unnamed

/**
 * Plain holder of profile sources; userAliasProvider and aliasProvider share one type.
 */
class ProfileDataSources(
    val sessionTokenProvider: TokenStore,
    val accountRepository: AccountRepository,
    val userTypeProvider: UserTypeProvider,
    val userAliasProvider: UserAliasProvider,
    val fingerprintPinProvider: PinStorage,
    val aliasProvider: UserAliasProvider,
    val userNameProvider: UserNameProvider,
    val customerDetailsRepository: CustomerDetailsRepository
)
