/*
 * Flattens a CaptureCallbackBase into platform CameraCaptureSession.CaptureCallback objects
 * appended to the caller's list, and declares a listener for session state changes.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.Objects;

public final class CaptureCallbacks {
    public static void addCallbacks(CaptureCallbackBase callback, List<CameraCaptureSession.CaptureCallback> callbacks) {
        if (callback instanceof CompositeCaptureCallback) {
            Objects.requireNonNull((CompositeCaptureCallback) callback);
            throw null;
        }
        // A wrapper already holds a platform callback, so that inner object is added directly
        // instead of being wrapped a second time.
        if (callback instanceof CaptureCallbackWrapper) {
            callbacks.add(((CaptureCallbackWrapper) callback).callback);
            return;
        }
        callbacks.add(new CaptureCallbackAdapter(callback));
    }

    public interface SessionStateCallback {
        void onSessionStateChanged(CameraCaptureSession session, int i, boolean z);
    }
}
