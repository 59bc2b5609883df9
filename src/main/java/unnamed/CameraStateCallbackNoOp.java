/*
 * Camera2 state callback whose four handlers (opened, closed, disconnected and error) all do
 * nothing, so a device passed to onOpened is neither used nor closed by this class.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraStateCallbackNoOp extends CameraDevice.StateCallback {


    public CameraStateCallbackNoOp() {

    }

    @Override
    public void onClosed(CameraDevice cameraDevice) {
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
    }

    @Override
    public void onError(CameraDevice cameraDevice, int i) {
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
    }


}
