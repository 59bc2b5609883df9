package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A contract that passes the input intent through unchanged and wraps the result code and
 * data intent as its output.
 */
public final class IntentResultContract extends ActivityResultContract<Intent, ActivityResult> {
  @Override
  public Intent createIntent(Context context, Intent input) {
    return input;
  }

  @Override
  public ActivityResult parseResult(int resultCode, Intent intent) {
    return new ActivityResult(resultCode, intent);
  }
}
