package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Camera;

/**
 * The camera a torch button switches, and whether its torch is on.
 */
public class TorchCameraBinder extends ContextWrapper {
    public final Camera camera;
    public boolean torchEnabled;

    public TorchCameraBinder(Context context, Camera camera) {
        super(context);
        this.camera = camera;
    }
}
