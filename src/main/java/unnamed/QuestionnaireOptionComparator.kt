/*
 * Orders items by QuestionnaireOptions.orderNo, ascending; any item of another type throws
 * ClassCastException.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions

class QuestionnaireOptionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as QuestionnaireOptions).orderNo, (b as QuestionnaireOptions).orderNo)
    }
}
