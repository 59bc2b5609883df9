/*
 * Persists the credit score state as its enum name in encrypted preferences under one fixed key.
 * The accessors and alias all route through state.
 */
package unnamed

import com.jalmevex.mobile.domain.creditscore.CreditScoreState

typealias CreditScoringStateProvider = CreditScoreStorage

class CreditScoreStorage(private val secureSharedPrefs: EncryptedPreferences) {
  /**
   * JvmName avoids clashing with getState/setState declared below.
   */
  @get:JvmName("readState") @set:JvmName("writeState")
  var state: CreditScoreState
    get() = secureSharedPrefs.getString("go7mvpbQIT", defaultState.name)
      .let { CreditScoreState.valueOf(it) }
    set(value) {
      secureSharedPrefs.putString("go7mvpbQIT", value.name)
    }

  fun getState() = state
  fun saveState(state: CreditScoreState) { this.state = state }
  fun setState(state: CreditScoreState) = saveState(state)

  companion object {
    // Read when nothing is stored yet.
    val defaultState = CreditScoreState.NOT_ACTIVATED
  }
}
