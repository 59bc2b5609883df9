package unnamed;

import android.content.Context;
import androidx.biometric.BiometricManager;

/** Whether the device can authenticate with a fingerprint: {@link #a()} is 0 when it can. */
public final class q5 {
    private final Context context;

    public q5(Context context) {
        this.context = context;
    }

    /** The context to check the device with. */
    public static Context a(Context context) {
        return context;
    }

    @SuppressWarnings("deprecation")
    public int a() {
        return BiometricManager.from(context).canAuthenticate();
    }
}
