/*
 * Wires the camera's still-picture callback to the source's frame processor.
 */
package unnamed;

import android.hardware.Camera;

import com.evnefen.camera.camera.CameraSource;

/**
 * Passes a still picture to the camera source's frame processor.
 */
public final class PictureCallbackAdapter implements Camera.PictureCallback {
    public final CameraSource source;

    public PictureCallbackAdapter(CameraSource source) {
        this.source = source;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // A picture is dropped when no frame processor is set or the data is null.
        if (source.frameProcessor != null && data != null) {
            // The width and height passed are the preview's, with the source's current rotation.
            source.frameProcessor.processImageFromByteArray(data, data.length,
                    source.previewSize.width, source.previewSize.height, source.rotationDegrees);
        }
    }
}
