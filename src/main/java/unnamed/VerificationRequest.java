/*
 * Sends a selfie for passive liveness checking; execute copies callback and errorCallback into the
 * base listeners, so set both before calling it.
 */
package unnamed;

import android.content.Context;

/**
 * PassiveLivenessRequest as the active-passive selfie phase calls it.
 */
public final class VerificationRequest extends PassiveLivenessRequest {
    public Listener callback;
    public ErrorListener errorCallback;

    public void execute(Context context, byte[] image, String authorization) {
        successListener = callback;
        failureListener = errorCallback;
        send(context, image, authorization);
    }
}
