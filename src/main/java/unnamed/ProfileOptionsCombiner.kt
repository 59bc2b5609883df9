/*
 * Combines five lists into a map keyed by option category, in argument order. Unchecked casts
 * assume each argument is a List<CodedId> and R is a Map.
 */
package unnamed

import io.reactivex.functions.Function5

class ProfileOptionsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> : Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R {
        return mapOf(
            "OCCUPATION" to t1 as List<CodedId>,
            "JOB_POSITION" to t2 as List<CodedId>,
            "PURPOSE" to t3 as List<CodedId>,
            "RELATIONSHIP" to t4 as List<CodedId>,
            "COUNTRY" to t5 as List<CodedId>
        ) as R
    }
}
