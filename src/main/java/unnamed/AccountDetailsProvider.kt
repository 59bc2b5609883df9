/*
 * Builds the account header data for the current user as a Single of UpdateResult, choosing a
 * branch by user type. For customers, the first account, the customer details and the gender
 * dictionary are zipped, so a failure in any of them fails the result. Prospects with a draft or
 * reviewing application get a name built from the application; every other prospect state yields
 * ApplicationNotSent with a string resource. A missing gender id or dictionary entry becomes
 * Gender.UNKNOWN.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.repository.account.header.Gender
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * Context is used only to read string resources for the fallback names.
 */
class AccountDetailsProvider(
    private val userTypeProvider: UserTypeProvider,
    private val detailsRepository: CustomerDetailsRepository,
    private val accountRepository: AccountsRepository,
    private val getProspectApplicationUseCase: GetProspectApplicationUseCase,
    private val getGenderUseCase: GenderDictionaryRepository,
    private val context: Context
) {

    /**
     * The user type is read once, when this method is called, not when the Single is subscribed.
     * In both zip branches a gender code that is found goes to Gender.valueOf, which throws for a
     * code naming no Gender constant; that throw inside flatMap fails the Single.
     */
    fun getAccountDetails(): Single<UpdateResult> =

        when (val userType = userTypeProvider.getUserType()) {
            is UserType.CustomerUserType ->
                Singles.zip(
                    accountRepository.getFirstAccount(),
                    detailsRepository.fetchDetails(),
                    getGenderUseCase.getGenderDictionary()
                ).flatMap { (account, details, genderDictionary) ->
                    Single.just<UpdateResult>(
                        UpdateResult.Customer(
                            name = details.effectiveName,
                            accountNumber = account.productNumber,
                            gender = details.genderId?.let { genderId ->
                                genderDictionary.find { it.id == genderId }?.code?.run { Gender.valueOf(this) }
                            } ?: Gender.UNKNOWN
                        )
                    )
                }

            is UserType.ProspectUserType ->
                when (userType.prospectApplicationState) {
                    is ProspectApplicationState.Draft,
                    is ProspectApplicationState.Reviewing ->
                        Singles.zip(
                            getProspectApplicationUseCase.prospectApplicationsService
                                .getApplications()
                                .map { it.application },
                            getGenderUseCase.getGenderDictionary()
                        ).flatMap { (application, genderDictionary) ->
                            Single.just<UpdateResult>(
                                UpdateResult.Failure.ApplicationInProgress(
                                    name = StringBuilder().also { name ->
                                        application.firstName?.run { name.append(this).append(" ") }
                                        // Each name part that is present is followed by one space,
                                        // and a null part adds nothing, so first "A", middle null
                                        // and last "B" build "A B " before nullIfBlank; a null
                                        // result there falls back to the account_jalmevex string.
                                        application.middleName?.run { name.append(this).append(" ") }
                                        application.lastName?.run { name.append(this).append(" ") }
                                    }.toString().nullIfBlank() ?: context.getString(R.string.account_jalmevex),
                                    gender = application.genderId?.let { genderId ->
                                        genderDictionary.find { it.id == genderId }?.code?.run { Gender.valueOf(this) }
                                    } ?: Gender.UNKNOWN
                                )
                            )
                        }
                    is ProspectApplicationState.Rejected,
                    is ProspectApplicationState.Submitted,
                    is ProspectApplicationState.Approved ->
                        UpdateResult.Failure.ApplicationNotSent(
                            context.getString(R.string.account_jalmevex)
                        ).let { Single.just<UpdateResult>(it) }
                }
        }

}
