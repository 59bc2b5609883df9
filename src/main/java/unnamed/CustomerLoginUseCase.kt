/*
 * Signs a customer in: builds an encrypted session request, creates the session, stores
 * credentials and resets cached accounts, then pushes the app language to the profile when needed
 * and returns the auth response. The response is held in a local variable that the later steps
 * read, so those steps depend on running after the session call.
 */
package unnamed

import com.jalmevex.mobile.tools.Encryptor
import com.jalmevex.networkingmodel.auth.AuthResponse
import com.jalmevex.networkingmodel.common.ProfileLocaleRequest
import com.jalmevex.networkingmodel.prospect.createcustomersession.CreateCustomerSessionRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

class CustomerLoginUseCase(
    private val customerAuthService: CustomerAuthService,
    private val saveCredentialsUseCase: SaveCredentialsUseCase,
    private val accountRepository: AccountsRepository,
    private val encryptor: Encryptor,
    private val languageManager: LanguageManager,
    private val deviceIdProvider: DeviceIdProvider,
    private val updateProfileLocaleUseCase: UpdateProfileLocaleUseCase,
    private val payLoadTypeProvider: PayloadTypeProvider
) {

    private companion object {
        const val PUBLIC_KEY =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAN0t9YxDmJcmQLIgQOb4zNaXYpQhBslD+6dTaWaTkOW6I7JABQd9lYANGA7+PUHalK73AoLEKWIROZqsWhFWA6MCAwEAAQ=="
    }

    fun login(alias: String, password: String): Single<AuthResponse> {
        // Password and alias are each encrypted with the embedded public key; the device id comes
        // from secure preferences, an empty string when none is stored.
        val request = CreateCustomerSessionRequest(
            encryptor.encrypt(password, PUBLIC_KEY),
            encryptor.encrypt(alias, PUBLIC_KEY),
            DeviceIdFormatter.format(deviceIdProvider.securePrefs.getString("3TLintxA7i5f5xwl", "")),
            payLoadTypeProvider.getPayloadType()
        )

        var loginResponse: AuthResponse? = null
        // Login the user and store the credentials
        val loginAndSaveCompletable: Completable = customerAuthService.createSession(request)
            .flatMapCompletable { authStringResponse: Response<AuthResponse> ->
                if (!authStringResponse.isSuccessful) {
                    // A non-2xx reply ends the chain with this error, so no credentials are saved
                    // and no locale update runs.
                    throw HttpException(authStringResponse)
                }
                loginResponse = authStringResponse.body()
                accountRepository.accounts = emptyList() // clear accounts list
                saveCredentialsUseCase.handleAuthResponse(authStringResponse)
            }

        // Deferred, so that the response is read once the login has answered.
        val localeUpdateCompletable = Completable.defer {
            val serverLanguage = loginResponse?.localeCode
            val restrictions = loginResponse?.restrictions

            val localeString = languageManager.getCurrentLanguage().localeCode

            // The locale is pushed only when the app language differs from the server's and the
            // response carries a non-empty restriction list; otherwise this step completes at
            // once.
            if (localeString != serverLanguage && restrictions != null && restrictions.isNotEmpty()) {
                updateProfileLocaleUseCase.profileService.updateLocale(ProfileLocaleRequest(localeString)).ignoreElement()
            } else {
                Completable.complete()
            }
        }

        return loginAndSaveCompletable
            .andThen(localeUpdateCompletable)
            .toSingle {
                // A null restrictions list in the response is replaced by an empty one before it
                // reaches callers.
                loginResponse?.copy(
                    restrictions = loginResponse?.restrictions ?: emptyList()
                )
            }
    }

}
