package unnamed;

import com.evnefen.camera.camera.CameraSource;

/**
 * Drives the passive capture: once the face is in place, begin starts a short countdown, after
 * which the phase takes its picture (the detection listener); if no picture is taken in time the
 * phase fails (onFailure). restart asks for another try.
 */
public class PassiveDetectorController {
    public Runnable onNextStep;
    public Runnable onSuccess;
    public Runnable onFailure;
    public Runnable onRetry;
    public Runnable onCancel;
    public boolean phaseRunning;
    public boolean active;
    public boolean stopped;
    public final CameraSource camera = CameraSource.instance;
    public final ProgressTracker tracker = new ProgressTracker(null);

    public final CountDownTimerBase countdown = new CountDownTimerBase(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (PassiveLivenessHandler.sharedListener != null) {
                PassiveLivenessHandler.sharedListener.detectionListener.onDetectionReady();
            }
        }
    };

    public final CountDownTimerBase timeout = new CountDownTimerBase(30000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (onFailure != null) {
                onFailure.run();
            }
        }
    };

    /**
     * Counts down between steps; each step starts it again.
     */
    public final CountDownTimerBase timer = new CountDownTimerBase(10000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (onNextStep != null) {
                onNextStep.run();
            }
        }
    };

    public void begin() {
        active = true;
        stopped = false;
        phaseRunning = true;
        timeout.resume();
        countdown.restart();
    }

    public void stop() {
        active = false;
        countdown.cancel();
    }

    public void restart() {
        stop();
        if (onRetry != null) {
            onRetry.run();
        }
    }
}
