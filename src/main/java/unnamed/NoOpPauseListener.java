/*
 * Pause listener whose onPause does nothing, shared through a single instance.
 */
package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

public final class NoOpPauseListener implements VisionImageProcessor.OnPauseListener {
    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
