package unnamed

import io.reactivex.functions.BiFunction

/**
 * RxJava's zip function under the name the code implements: a(t1, t2) combines one value of each source.
 */
interface ua8<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    fun a(t1: T1, t2: T2): R

    override fun apply(t1: T1, t2: T2): R = a(t1, t2)
}
