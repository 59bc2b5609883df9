/*
 * Groups two auth services, a user type provider and an encryptor into one dependency object.
 */
package unnamed

import com.jalmevex.mobile.tools.Encryptor

class PaymentAuthDependencies(
    val prospectAuthService: AuthApi,
    val customerAuthService: CustomerAuthService,
    val userTypeProvider: UserTypeProvider,
    val encryptor: Encryptor
)
