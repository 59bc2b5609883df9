package unnamed

import io.reactivex.functions.Function4

/**
 * RxJava's four-source zip function under the name the code implements: a(t1, t2, t3, t4)
 * combines one value of each source.
 */
interface za8<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    fun a(t1: T1, t2: T2, t3: T3, t4: T4): R

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = a(t1, t2, t3, t4)
}
