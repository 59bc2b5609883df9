/*
 * Tracks a face score across two thresholds: a score of -15 or lower starts the sequence once,
 * after which every frame reports progress and also reports completion when the score is -5 or
 * higher, until reset.
 */
package unnamed;

import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class ScanThresholdProcessor extends FaceAnalyzer {
    public float faceScore;
    public boolean hasTriggered;
    public double lowerThreshold;
    public double upperThreshold;

    public ScanThresholdProcessor() {
        this.hasTriggered = false;
        this.lowerThreshold = -15.0;
        this.upperThreshold = -5.0;
    }

    @Override
    public void process(FrameData frameData) throws ScanningException {
        try {
            this.faceScore = frameData.score;
            // For scores -20, -10, -4: the first frame starts and reports progress, the second
            // only progress, the third progress and completion.
            if (((double) frameData.score) <= this.lowerThreshold && !this.hasTriggered) {
                this.onStarted();
                this.hasTriggered = true;
            }
            if (this.hasTriggered) {
                this.onProgress();
                if (((double) this.faceScore) >= this.upperThreshold) {
                    this.onCompleted();
                }
            }
        }
        catch (Exception exception) {
            throw new ScanningException(exception.getLocalizedMessage());
        }
    }

    @Override
    public void reset() {
        this.hasTriggered = false;
    }
}
