/*
 * Stores what a successful auth response carries, then resolves the user's type.
 * handleAuthResponse saves the application id and UUID through ApplicationDataProvider, a
 * customer's short name through UserNameProvider and the X-Auth-Token header through TokenStore.
 * It then passes the group, application id, a restrictions flag, the subgroup and the status to
 * ProspectUserTypeResolver. These writes run when handleAuthResponse is called, before anything
 * subscribes; the returned Completable reflects only the type resolution.
 */
package unnamed

import com.jalmevex.networkingmodel.auth.AuthResponse
import com.jalmevex.networkingmodel.auth.UserGroup
import io.reactivex.Completable
import retrofit2.Response

class AuthResponseHandler constructor(private val sessionTokenProvider: TokenStore,
                                      private val determineUserTypeUseCase: ProspectUserTypeResolver,
                                      private val applicationDataProvider: ApplicationDataProvider,
                                      private val userNameProvider: UserNameProvider) {

    fun handleAuthResponse(response: Response<AuthResponse>): Completable {
        // A response without a body throws IllegalArgumentException here, synchronously, not as an
        // error inside the returned Completable.
        val body = requireNotNull(response.body())

        val applicationId = body.applicationId
        val applicationUuid = body.applicationUuid
        if (applicationId != null && applicationUuid != null) {
            applicationDataProvider.prefs.putLong("y7TwLpB3tXV3JX5h", applicationId)
            applicationDataProvider.saveApplicationUuid(applicationUuid)
        }

        val shortName = body.shortName
        if (shortName != null && body.userGroup == UserGroup.CUSTOMER) {
            userNameProvider.prefs.putString("Xum2j5U7LkDMz224", shortName)
        }

        response.headers()["X-Auth-Token"]?.let { sessionTokenProvider.secureSharedPrefs.putString("hKbgB1Chs5nL0FLM", it) }
        sessionTokenProvider.secureSharedPrefs.getString("hKbgB1Chs5nL0FLM", "-1")

        val restrictions = body.restrictions
        val hasRestrictions = restrictions != null && restrictions.isNotEmpty()

        return determineUserTypeUseCase.createUserType(body.userGroup, applicationId,
                hasRestrictions, body.subgroup, body.status)
                .ignoreElement()
    }

}

typealias SaveCredentialsUseCase = AuthResponseHandler
