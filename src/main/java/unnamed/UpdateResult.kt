/*
 * Outcome of an update: a Customer with name, account number and gender, or one of two Failure
 * cases, where only ApplicationInProgress carries gender.
 */
package unnamed

import com.jalmevex.mobile.repository.account.header.Gender

sealed class UpdateResult {
    data class Customer(
        val name: String,
        val accountNumber: String,
        val gender: Gender
    ): UpdateResult()
    sealed class Failure : UpdateResult() {
        data class ApplicationNotSent(val name: String) : Failure()
        data class ApplicationInProgress(val name: String, val gender: Gender) : Failure()
    }
}
