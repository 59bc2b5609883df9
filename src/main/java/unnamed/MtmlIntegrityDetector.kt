/*
 * Asks ModelManager's MTML integrity task to label the input and returns true unless the label is
 * "none". A null result array or a null first label counts as "none". A detector already shielded
 * by CrashShield returns false before predicting, and an error outside the prediction is reported
 * and returns false.
 */
package unnamed

import com.facebook.appevents.ml.ModelManager

object MtmlIntegrityDetector {
  var initialized = false
  var checked = false

  fun checkIntegrity(input: String): Boolean {
    if (CrashShield.isShielded(this)) {
      return false
    }
    return try {
      var prediction: String? = null
      if (!CrashShield.isShielded(this)) {
        try {
          val mtml_ref = FloatArray(30)
          for (i in 0 until 30) {
            mtml_ref[i] = 0f
          }
          val mtml_in = arrayOf(mtml_ref)
          val results: Array<String?>? =
              ModelManager.predict(
                  ModelManager.Task.MTML_INTEGRITY_DETECT, mtml_in, arrayOf(input))
          prediction = if (results != null) results[0] ?: "none" else "none"
        } catch (t: Throwable) {
          // A failed prediction leaves no result, which does not count as "none"
          CrashShield.reportCrash(t, this)
        }
      }
      "none" != prediction
    } catch (t: Throwable) {
      CrashShield.reportCrash(t, this)
      false
    }
  }
}
