/*
 * Runnable that, unless the flag b on its state holder is set, checks that the owning
 * Camera2CameraImpl is in the REOPENING state and then calls its B(true).
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public final class CameraReopenTask implements Runnable
{
    public final Camera2CameraImpl.e.b stateHolder;

    public CameraReopenTask(Camera2CameraImpl.e.b stateHolder)
    {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void run()
    {
        Camera2CameraImpl.e.b stateHolder = this.stateHolder;
        // A set flag makes the run do nothing.
        if (!stateHolder.b) {
            FragmentExtensionsKt.checkState(stateHolder.this$1.this$0.d == Camera2CameraImpl.InternalState.REOPENING, null);
            stateHolder.this$1.this$0.B(true);
        }
    }
}
