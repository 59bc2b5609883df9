package unnamed

/**
 * Each flag is read from encrypted preferences and defaults to enabled when its key was never
 * stored.
 */
class FeatureToggles(private val sharedPrefs: EncryptedPreferences) {
    val preferences get() = sharedPrefs

    fun isFirstFlagEnabled(): Boolean {
        return sharedPrefs.getBoolean("dkXFYAEpeV62JBKw", true)
    }

    fun isSecondFlagEnabled(): Boolean {
        return sharedPrefs.getBoolean("AHDua5hKBTT3yZRz", true)
    }

    fun isThirdFlagEnabled(): Boolean {
        return sharedPrefs.getBoolean("WfuNZdbbvhv7KAYm", true)
    }

    fun isFourthFlagEnabled(): Boolean {
        return sharedPrefs.getBoolean("W3uAZABrSakPsrGF", true)
    }

    fun isFifthFlagEnabled(): Boolean {
        return sharedPrefs.getBoolean("e6nPUeM2LkabW5NS", true)
    }
}
