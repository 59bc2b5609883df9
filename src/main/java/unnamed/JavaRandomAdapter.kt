/*
 * Kotlin Random backed by a subclass-supplied java.util.Random; only nextInt() is delegated.
 */
package unnamed

import kotlin.random.Random

private abstract class JavaRandomAdapter : Random() {
    override fun nextInt(): Int = javaRandom.nextInt()
    abstract val javaRandom: java.util.Random
}
