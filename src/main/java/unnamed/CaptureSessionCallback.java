/*
 * On any session state change, calls f() on the wrapped CaptureSession when its l field equals
 * State.OPENED.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.CaptureSession;

public final class CaptureSessionCallback implements CaptureCallbacks.SessionStateCallback {
    public final CaptureSession captureSession;

    public CaptureSessionCallback(CaptureSession captureSession) {
        this.captureSession = captureSession;
    }

    @Override
    public final void onSessionStateChanged(CameraCaptureSession session, int i, boolean z) {
        // The check of l and the call to f() run inside one synchronized block on the session's a
        // object.
        synchronized (captureSession.a) {
            if (captureSession.l == CaptureSession.State.OPENED) {
                captureSession.f();
            }
            return;
        }
    }
}
