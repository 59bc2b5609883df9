/*
 * Maps a loan application details response to the attribute names of its file attributes, keeping
 * their order.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.LoadApplicationDetailsResponse

object LoanFileNameMapper : Mapper<LoadApplicationDetailsResponse, List<String>> {
    override fun map(source: LoadApplicationDetailsResponse): List<String> {
        return source.fileAttributes.map { it.attributeName }
    }
}
