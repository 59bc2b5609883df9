/*
 * When run, passes the stored Surface to the consumer, wrapped in a SurfaceEvent with code 4. Both
 * references are fixed at construction.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceRunnable implements Runnable {
    public final ResultConsumer consumer;
    public final Surface surface;

    public SurfaceRunnable(ResultConsumer consumer, Surface surface) {
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        ResultConsumer consumer = this.consumer;
        Surface surface = this.surface;
        consumer.accept(new SurfaceEvent(4, surface));
    }
}
