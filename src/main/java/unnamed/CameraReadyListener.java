package unnamed;

/**
 * Waits for CameraSource's first frame, when its camera is open.
 */
public interface CameraReadyListener {
}
