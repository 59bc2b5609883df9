/*
 * Abstracts a camera capture session so callers can submit single or burst capture requests, abort
 * or stop captures, close the session and read its state, device and configuration without holding
 * the platform session itself. Session events come back through the nested StateCallback, whose
 * handlers receive this wrapper.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CaptureSessionWrapper
{
    void abortCaptures() throws CameraAccessException;
    
    int capture(final CaptureRequest p0, final CameraCaptureSession.CaptureCallback p1) throws CameraAccessException;
    
    int captureBurst(final List<CaptureRequest> p0, final CameraCaptureSession.CaptureCallback p1) throws CameraAccessException;
    
    void close();
    
    CaptureSessionState getCaptureSessionState();
    
    CameraDevice getDevice();
    
    /**
     * Takes a String and returns its result asynchronously as a ListenableFuture with no value.
     */
    ListenableFuture<Void> getSurfaceConfig(final String p0);
    
    StateCallback getSessionConfig();
    
    void stopRepeating() throws CameraAccessException;
    
    /**
     * Every handler is an empty default, so a subclass overrides only the events it cares about.
     * Each handler receives the wrapper, not a platform CameraCaptureSession.
     */
    abstract static class StateCallback
    {
        public void onConfigured(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onConfigureFailed(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onReady(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onActive(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onClosed(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onIdle(final CaptureSessionWrapper captureSessionWrapper) {
        }
        
        public void onSurfacePrepared(final CaptureSessionWrapper captureSessionWrapper, final Surface surface) {
        }
    }
}
