/*
 * Completion callback for a settings fetch: on failure it logs the task's exception at error level
 * when the logger allows it, and it returns null in every case.
 */
package unnamed;

import android.util.Log;

public class SettingsFetchCallback implements OnCompleteListener2<Void, Object> {

  @Override
  public Object onSettingsFetched(Task<Void> task) {
    if (!task.isSuccessful()) {
      CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT;
      Exception e = task.getException();
      if (logger.canLog(Log.ERROR)) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
      }
    }
    return null;
  }
}
