package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A manual capture is being read: its control (the container) is hidden and the progress view shown.
 */
public final class ProcessorStartRunnable implements Runnable {
    public final ViewGroup container;
    public final View progress;

    public ProcessorStartRunnable(CameraVisionProcessor processor) {
        this.container = processor.container;
        this.progress = processor.view;
    }

    public ProcessorStartRunnable(IdCardVisionProcessor processor) {
        this.container = processor.container;
        this.progress = processor.overlay;
    }

    @Override
    public void run() {
        container.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }
}
