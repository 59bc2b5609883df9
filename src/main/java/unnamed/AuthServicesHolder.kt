/*
 * Groups the prospect and customer auth services with the user type provider.
 */
package unnamed

class AuthServicesHolder(
        val prospectAuthService: AuthApi,
        val customerAuthService: CustomerAuthService,
        val userTypeProvider: UserTypeProvider) {
}
