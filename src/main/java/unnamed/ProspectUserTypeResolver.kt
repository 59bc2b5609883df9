/*
 * Works out whether the signed-in user is a customer or a prospect, and with which sub-group,
 * status or application state. It then saves that type through the user type provider and emits
 * it. Customers and restricted prospects are resolved at once. Other prospects first fetch their
 * application and, unless it was rejected, validate its conditions, which
 * getProspectApplicationState turns into a state.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.ApplicationStatus
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.auth.CustomerStatus
import com.jalmevex.networkingmodel.auth.CustomerSubGroup
import com.jalmevex.networkingmodel.auth.UserGroup
import com.jalmevex.networkingmodel.prospect.validateapplication.ApplicationCondition
import com.jalmevex.networkingmodel.prospect.validateapplication.ApplicationConditionStatus
import io.reactivex.Single

class ProspectUserTypeResolver(
    private val prospectApplicationsService: ProspectApplicationsService,
    private val userTypeProvider: UserTypeProvider
) {

    fun createUserType(
        userGroup: UserGroup,
        prospectId: Long?,
        isRestricted: Boolean = false,
        subGroup: CustomerSubGroup? = null,
        customerStatus: CustomerStatus? = null
    ): Single<UserType> {
        // Any user group other than CUSTOMER and PROSPECT throws UnsupportedOperationException
        // directly from this call, not through the Single.
        return when (userGroup) {
            UserGroup.CUSTOMER -> {
                // Customers need both subGroup and customerStatus; a null for either throws
                // NullPointerException from the call itself.
                val subGroupLocal = when (subGroup!!) {
                    CustomerSubGroup.BDA -> CustomerSubGroupLocal.BDA
                    CustomerSubGroup.RESTRICTED -> CustomerSubGroupLocal.RESTRICTED
                    CustomerSubGroup.REGULAR -> CustomerSubGroupLocal.REGULAR
                }
                val statusLocal = when (customerStatus!!) {
                    CustomerStatus.ACTIVE -> CustomerStatusLocal.ACTIVE
                    CustomerStatus.SUSPENDED -> CustomerStatusLocal.SUSPENDED
                    CustomerStatus.FOR_CLOSING -> CustomerStatusLocal.FOR_CLOSING
                }
                val customerType = UserType.CustomerUserType(subGroupLocal, statusLocal)
                // The type is saved when createUserType is called, before anyone subscribes to the
                // returned Single.
                userTypeProvider.saveUserType(customerType)
                Single.just<UserType>(customerType)
            }
            UserGroup.PROSPECT -> {
                if (isRestricted) {
                    val state = ProspectApplicationState.Rejected
                    userTypeProvider.saveUserType(UserType.ProspectUserType(state))
                    Single.just<UserType>(UserType.ProspectUserType(state))
                } else {
                    prospectApplicationsService.getApplications().flatMap<UserType> { response ->
                        if (response.application.status == ApplicationStatus.REJECTED.name) {
                            val state = ProspectApplicationState.Approved
                            userTypeProvider.saveUserType(UserType.ProspectUserType(state))
                            Single.just<UserType>(UserType.ProspectUserType(state))
                        } else {
                            val id = prospectId
                                ?: throw IllegalArgumentException("Required value was null.")
                            prospectApplicationsService.validateConditions(id)
                                .flatMap { conditions ->
                                    val prospectState = getProspectApplicationState(conditions)
                                    val userType = UserType.ProspectUserType(prospectState)
                                    userTypeProvider.saveUserType(userType)
                                    Single.just<UserType>(userType)
                                }
                        }
                    }
                }
            }
            else -> throw UnsupportedOperationException("Only customers and prospects are supported in the app")
        }
    }

    /**
     * Empty or all-SUCCESS conditions give Reviewing(true). If EKYC_ONBOARDING succeeded and some
     * condition has FAILURE, the result is Reviewing(false) with every condition's error codes
     * joined; for example, codes [A] and [B, C] give [A, B, C]. If EKYC_ONBOARDING succeeded with
     * no FAILURE, the result is Draft. Without that success it is Submitted.
     */
    fun getProspectApplicationState(conditions: List<ApplicationCondition>): ProspectApplicationState {
        val isUnderReview = conditions.isEmpty() || conditions.all { condition ->
            condition.status == ApplicationConditionStatus.SUCCESS
        }
        return if (isUnderReview) {
            ProspectApplicationState.Reviewing(isUnderReview)
        } else {
            if (isEkycOnboardingCompleted(conditions) && conditions.any { condition ->
                    condition.status == ApplicationConditionStatus.FAILURE
                }
            ) {
                // Conditions whose errorCodes is null add nothing to the joined list.
                ProspectApplicationState.Reviewing(
                    false,
                    conditions
                        .map { condition -> condition.errorCodes }
                        .filterNotNull()
                        .flatten()
                )
            } else {
                if (isEkycOnboardingCompleted(conditions)) ProspectApplicationState.Draft else ProspectApplicationState.Submitted
            }
        }
    }

    /**
     * Only the first condition named EKYC_ONBOARDING counts. If there is none, the status compares
     * as null and the result is false.
     */
    fun isEkycOnboardingCompleted(conditions: List<ApplicationCondition>): Boolean {
        return conditions.firstOrNull { condition ->
            condition.name == "EKYC_ONBOARDING"
        }?.status == ApplicationConditionStatus.SUCCESS
    }
}
