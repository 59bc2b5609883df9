package unnamed

/**
 * A mapping that Rx chains take as a Function; an implementation gives map or apply.
 */
interface Mapper<A : Any, B : Any> : io.reactivex.functions.Function<A, B> {
    fun map(from: A): B = apply(from)
    override fun apply(from: A): B = map(from)
}

/**
 * An Rx function under the short name the code gives it; an implementation gives a.
 */
interface bb8<T : Any, R : Any> : io.reactivex.functions.Function<T, R> {
    fun a(t: T): R
    override fun apply(t: T): R = a(t)
}
