package unnamed;

import com.evnefen.camera.views.TorchViewBase;

/**
 * Hands the open camera to a torch button once the first frame arrives.
 */
public final class TorchCameraReceiver implements CameraReadyListener {
    public final TorchViewBase torchView;

    public TorchCameraReceiver(TorchViewBase torchView) {
        this.torchView = torchView;
    }
}
