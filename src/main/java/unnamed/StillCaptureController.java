package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Thins the preview frames while the camera settles: CameraSource skips frameThreshold frames and
 * passes the next one on. A shake of the device (read from the accelerometer) starts the count
 * again, so only frames taken after the camera has held still are scanned.
 */
public class StillCaptureController implements SensorEventListener {

    /** Movement beyond gravity, in m/s², that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 1.5f;

    public final Camera camera;
    public final SensorManager sensorManager;
    public final int frameThreshold;
    public final int skipThreshold;
    public boolean countByFrames = true;
    public boolean sensorRegistered;
    public boolean busy;
    public int frameCount;
    public int skipCount;
    public CaptureCallback captureCallback;
    public PreviewCallbackCapture previewCallback;
    public FrameCallback frameCallback;

    public StillCaptureController(int focusCountThreshold, Camera camera, Activity activity) {
        this.frameThreshold = focusCountThreshold;
        this.skipThreshold = focusCountThreshold;
        this.camera = camera;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Gives the skipped frame's buffer back to the camera, so that it keeps delivering frames.
     */
    public void skipFrame() {
        if (frameCallback instanceof PendingFrame) {
            PendingFrame frame = (PendingFrame) frameCallback;
            frame.camera.addCallbackBuffer(frame.data);
        }
    }

    /**
     * Stops listening to the accelerometer and lets CameraSource stop its camera.
     */
    public void release() {
        if (sensorRegistered) {
            sensorManager.unregisterListener(this);
            sensorRegistered = false;
        }
        if (captureCallback != null) {
            captureCallback.onRelease();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double acceleration = Math.sqrt(x * x + y * y + z * z);
        if (Math.abs(acceleration - SensorManager.GRAVITY_EARTH) > SHAKE_THRESHOLD) {
            frameCount = 0;
            skipCount = 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface FrameCallback {
    }

    public interface CaptureCallback {
        void onRelease();
    }
}
