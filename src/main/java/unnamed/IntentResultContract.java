package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A contract that passes the input intent through unchanged and wraps the result code and
 * data intent as its output.
 */
public final class IntentResultContract extends x0 {
  @Override
  public Intent a(Context context, Object input) {
    return (Intent) input;
  }

  @Override
  public Object c(int resultCode, Intent intent) {
    return new q0(resultCode, intent);
  }
}
