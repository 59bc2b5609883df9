/*
 * Contract for a source that reports an integer source type and a borrower profile.
 */
package unnamed

interface TransactionSource {
    fun getSourceType(): Int
    fun getBorrowerProfile(): BorrowerProfile
}
