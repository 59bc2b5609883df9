package unnamed;

import com.evnefen.camera.processors.MultiVisionProcessorBase;

/**
 * After both results of a frame are published, lets the processor take the newest waiting frame.
 */
public final class LatestImageListener implements MultiVisionProcessorBase.ResultListener {
    public final MultiVisionProcessorBase processor;

    public LatestImageListener(MultiVisionProcessorBase processor) {
        this.processor = processor;
    }
}
