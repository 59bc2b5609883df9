package unnamed

import java.util.Objects

object zi8 {
    /**
     * Fixed when zi8 first loads; later changes to qi8.a_4 are not seen.
     */
    @JvmField
    val a: ri8 = if (qi8.a_4) el8.t else ki8.c

    init {
        // Forces initialization of the related shared instances
        ek8.b
        Objects.requireNonNull(el8.t)
        el8.s
    }
}
