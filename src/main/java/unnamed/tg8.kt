/*
 * The b method returns a separate java.util.Random per thread, created on first use.
 */
package unnamed

import java.util.Random

internal class tg8 : sg8() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun b(): Random = implStorage.get()
}
