package unnamed;

import android.content.Context;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.lang.ref.WeakReference;

/**
 * The online passive scan's last phase: it hands the captured selfie on as the scan's result.
 */
public class CapturePhase extends DetectionPipeline {
    public final WeakReference<Context> contextRef;

    public CapturePhase(VisionImageProcessor visionImageProcessor, Context context) {
        super(visionImageProcessor);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initialize() {
        setResult(result);
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
