/*
 * Runnable that, when run, reports SESSION_ERROR_SURFACE_NEEDS_RESET for the stored session
 * configuration to the stored error listener. This lets the report be posted to an executor or
 * thread.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig;

public final class SessionErrorTask implements Runnable {

    public final SessionConfig.ErrorListener callback;
    public final SessionConfig sessionConfig;

    public SessionErrorTask(SessionConfig.ErrorListener errorListener, SessionConfig sessionConfig2) {

        this.callback = errorListener;
        this.sessionConfig = sessionConfig2;
    }

    @Override
    public final void run() {

        this.callback.onError(this.sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
    }
}
