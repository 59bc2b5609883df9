/*
 * Tracks capture session wrappers by lifecycle stage and reacts to camera device callbacks by
 * handing a closing task to the supplied executor. Three insertion-ordered sets and a per-session
 * surfaces map share one lock object. Error and disconnect schedule the same task, while open does
 * nothing.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class CaptureSessionTracker {

    public final Object lock = new Object();

    public final Set<CaptureSessionWrapper> openSessions = new LinkedHashSet<>();
    public final Set<CaptureSessionWrapper> closingSessions = new LinkedHashSet<>();
    public final Set<CaptureSessionWrapper> releasingSessions = new LinkedHashSet<>();
    public final Map<CaptureSessionWrapper, List<DeferrableSurface>> surfacesBySession = new HashMap<>();

    /**
     * The executor field is read only when a callback fires, so the constructor has already set
     * it.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onError(CameraDevice device, int i) {
            // The task gets this callback object, not the device; the error code is dropped.
            executor.execute(new DeviceClosedTask(this));
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            executor.execute(new DeviceClosedTask(this));
        }

        @Override
        public void onOpened(CameraDevice arg0) {
            return;
        }
    };

    public final Executor executor;

    public CaptureSessionTracker(Executor executor) {
        this.executor = executor;
    }
}
