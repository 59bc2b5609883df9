package unnamed

/** The null check that the decompiled Java files call under its short name. */
object Intrinsics {
    @JvmStatic
    fun e(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
