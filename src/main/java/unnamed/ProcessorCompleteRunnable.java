package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A manual capture has been read: the progress view goes and its control (the container) is shown again.
 */
public final class ProcessorCompleteRunnable implements Runnable {
    public final ViewGroup container;
    public final View progress;

    public ProcessorCompleteRunnable(CameraVisionProcessor processor) {
        this.container = processor.container;
        this.progress = processor.view;
    }

    public ProcessorCompleteRunnable(IdCardVisionProcessor processor) {
        this.container = processor.container;
        this.progress = processor.overlay;
    }

    @Override
    public void run() {
        progress.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
