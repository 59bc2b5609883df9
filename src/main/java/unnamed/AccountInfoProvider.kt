/*
 * Read-only account facts: id, name, active flag, balance id and type.
 */
package unnamed

interface AccountInfoProvider {
     fun getAccountId(): Long
     fun getAccountName(): String
     fun isActive(): Boolean
     fun getBalanceId(): Long
     fun getAccountType(): String
}
