/*
 * Orders questionnaire options by orderNo ascending using compareValues, which ranks null below
 * any value.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions

class OrderNoComparator : Comparator<QuestionnaireOptions> {
    override fun compare(o1: QuestionnaireOptions, o2: QuestionnaireOptions): Int = compareValues(o1.orderNo, o2.orderNo)
}
