/*
 * For one use case on one camera, logs an update message and then makes two further calls on the
 * camera, in that order.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.UseCase;

import java.util.Objects;

final public class UseCaseUpdateTask implements Runnable {

    final public Camera2CameraImpl cameraImpl;
    final public UseCase useCase;

    @Override
    public final void run() {
        Camera2CameraImpl cameraImpl = this.cameraImpl;
        UseCase useCase = this.useCase;
        // A null camera fails here before any call; a null useCase is logged as null, then fails
        // at its first member access.
        Objects.requireNonNull(cameraImpl);
        cameraImpl.p("Use case " + useCase + " UPDATED", null);
        cameraImpl.a.h(useCase.f() + useCase.hashCode(), useCase.k);
        cameraImpl.C();
    }

    public UseCaseUpdateTask(Camera2CameraImpl camera2CameraImpl, UseCase useCase) {
        cameraImpl = camera2CameraImpl;
        this.useCase = useCase;
    }
}
