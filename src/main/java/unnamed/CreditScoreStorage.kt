package unnamed

import com.jalmevex.mobile.domain.creditscore.CreditScoreState

class CreditScoreStorage(private val secureSharedPrefs: EncryptedPreferences) {
  /**
   * Stored as the enum name; an unknown stored name makes valueOf throw.
   */
  var state: CreditScoreState
    get() = secureSharedPrefs.requireSync<String>("go7mvpbQIT", defaultState.name)
      .let { CreditScoreState.valueOf(it) }
    set(value) {
      secureSharedPrefs.put("go7mvpbQIT", value.name)
    }

  companion object {
    /**
     * Passed as the default when reading state.
     */
    val defaultState = CreditScoreState.NOT_ACTIVATED
  }
}
