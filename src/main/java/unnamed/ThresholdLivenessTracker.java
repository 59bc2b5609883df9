/*
 * Tracks a movement by frame angle: at -15 or below it starts the action, then reports progress
 * every frame and completion whenever the angle reaches -5 or more, until reset.
 */
package unnamed;

import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class ThresholdLivenessTracker extends LivenessProcessor {
    public boolean triggered = false;
    public float currentValue;
    public double lowerThreshold = -15.0;
    public double upperThreshold = -5.0;

    @Override // unnamed.LivenessProcessor
    public void onFaceDetected(FrameData frame) throws ScanningException {
        try {
            currentValue = frame.angle;
            if (currentValue <= lowerThreshold && !triggered) {
                onActionStarted();
                triggered = true;
            }

            if (triggered) {
                onActionProgress();
                // Angles -20, -10, -3: start and progress, then progress, then progress and
                // completion; triggered stays set, so completion repeats.
                if (currentValue >= upperThreshold) {
                    onActionCompleted();
                }
            }
        } catch (Exception e) {
            // Any failure, callbacks included, is rethrown carrying only its message.
            throw new ScanningException(e.getLocalizedMessage());
        }
    }

    @Override // unnamed.LivenessProcessor
    public void reset() {
        triggered = false;
    }
}
