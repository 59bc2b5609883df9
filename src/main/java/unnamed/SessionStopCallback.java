/*
 * Stop listener that, when a liveness session stops, cancels the CountDownTimerBase held in the
 * static field f1.q if one is set.
 */
package unnamed;

import com.evnefen.livenessdetection.f1;

import java.util.Objects;

public final class SessionStopCallback implements LivenessSession.SessionStopListener {
    public final f1 sessionManager;

    public SessionStopCallback(f1 sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final void onStop() {
        // The instance reference is only null-checked; the timer itself is read from the static
        // field.
        Objects.requireNonNull(sessionManager);

        // Stop the shared timer if one is set
        CountDownTimerBase countDownTimer = f1.q;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
