/*
 * Detects shakes from sensor events. Each reading's three axis values are converted to multiples
 * of standard gravity, and when their combined magnitude passes 2.3 the listener is run as a
 * SuggestionRunner. Throwables are reported to CrashShield, and shielded instances ignore events.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    public ShakeListener listener;

    public interface ShakeListener {
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent event) {
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            // With no listener set, events are dropped.
            if (this.listener != null) {
                float[] fArr = event.values;
                float f = fArr[0];
                float f2 = fArr[1];
                float f3 = fArr[2];
                double d = f / 9.80665f;
                double d2 = f2 / 9.80665f;
                double d3 = f3 / 9.80665f;
                // Example: a reading of (0, 0, 9.81) gives 1.0 and does nothing, while (20, 15,
                // 10) gives about 2.75 and triggers.
                if (Math.sqrt((d3 * d3) + ((d2 * d2) + (d * d))) > 2.3f) {
                    ((SuggestionRunner) this.listener).execute();
                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashShield.isShielded(this)) {
        }
    }
}
