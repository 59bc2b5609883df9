/*
 * Holds an account's id, owning customer's id, and product name and number.
 */
package unnamed

data class AccountModel(val id: Long, val customerId: Long, val productName: String, val productNumber: String)
