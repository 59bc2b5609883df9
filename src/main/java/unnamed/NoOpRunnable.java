/*
 * Shared Runnable whose run only reads CameraCaptureManager.state and changes nothing.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        int i = CameraCaptureManager.state;
    }
}
