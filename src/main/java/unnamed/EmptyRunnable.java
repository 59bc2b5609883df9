/*
 * Shared Runnable that reads CameraCaptureManager.state into a local and does nothing else.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        int state = CameraCaptureManager.state;
    }
}
