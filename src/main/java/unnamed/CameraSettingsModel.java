package unnamed;

/**
 * The values that CameraSettings.Builder collects.
 */
public class CameraSettingsModel {
    public int delayStart;
    public int focusCountThreshold;
    public boolean enableManualCapture;
}
