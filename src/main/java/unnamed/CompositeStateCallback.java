/*
 * Fans capture-session state events out to several callbacks. The outer class relays each
 * CaptureSessionWrapper event to every registered wrapper callback in list order.
 * StateCallbackAdapter turns wrapper events into calls on a platform
 * CameraCaptureSession.StateCallback by unwrapping the session first. Together they let one
 * session notify many listeners on either side of the wrapper.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class CompositeStateCallback extends CaptureSessionWrapper.StateCallback {

    /**
     * Filled by copying at construction, so later changes to the caller's list do not change who
     * is notified.
     */
    public final List<CaptureSessionWrapper.StateCallback> callbacks = new ArrayList<>();

    public CompositeStateCallback(List<CaptureSessionWrapper.StateCallback> callbacks) {
        this.callbacks.addAll(callbacks);
    }

    @Override
    public void onConfigured(CaptureSessionWrapper session) {
        // Callbacks run in list order on the calling thread. An exception from one stops the later
        // ones from seeing this event.
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CaptureSessionWrapper session) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onReady(CaptureSessionWrapper session) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onReady(session);
        }
    }

    @Override
    public void onActive(CaptureSessionWrapper session) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onActive(session);
        }
    }

    @Override
    public void onClosed(CaptureSessionWrapper session) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public void onIdle(CaptureSessionWrapper session) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onIdle(session);
        }
    }

    @Override
    public void onSurfacePrepared(CaptureSessionWrapper session, Surface surface) {
        for (CaptureSessionWrapper.StateCallback callback : callbacks) {
            callback.onSurfacePrepared(session, surface);
        }
    }

    public static class StateCallbackAdapter extends CaptureSessionWrapper.StateCallback {
        public final CameraCaptureSession.StateCallback callback;

        public StateCallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            CameraCaptureSession.StateCallback combinedCallback;
            // An empty list gets a no-op callback, and a single entry is used directly without
            // wrapping. Two or more go into a StateCallbackList, which then receives every event.
            if (callbacks.isEmpty()) {
                combinedCallback = new NoOpStateCallback();
            } else if (callbacks.size() == 1) {
                combinedCallback = callbacks.get(0);
            } else {
                combinedCallback = new StateCallbackList((List) callbacks);
            }
            this.callback = combinedCallback;
        }

        @Override
        public void onConfigured(CaptureSessionWrapper session) {
            // Each adapter method unwraps the session through getCaptureSessionState, so the
            // platform callback receives the underlying CameraCaptureSession rather than the
            // wrapper.
            callback.onConfigured(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onConfigureFailed(CaptureSessionWrapper session) {
            callback.onConfigureFailed(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onReady(CaptureSessionWrapper session) {
            callback.onReady(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onActive(CaptureSessionWrapper session) {
            callback.onActive(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onClosed(CaptureSessionWrapper session) {
            callback.onClosed(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onIdle(CaptureSessionWrapper session) {
            // The wrapper's onIdle event is delivered as the platform's onCaptureQueueEmpty, not
            // as onReady.
            callback.onCaptureQueueEmpty(session.getCaptureSessionState().unwrap());
        }

        @Override
        public void onSurfacePrepared(CaptureSessionWrapper session, Surface surface) {
            callback.onSurfacePrepared(session.getCaptureSessionState().unwrap(), surface);
        }
    }
}
