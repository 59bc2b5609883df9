/*
 * Holds an AuthApi and a TokenStore and declares no methods.
 */
package unnamed

class ProspectAuthRepository(
    val prospectAuthService: AuthApi,
    val sessionTokenProvider: TokenStore
)
