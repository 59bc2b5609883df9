package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's barcode scanner options (ML Kit is not on Maven Central): the barcode
 * formats to look for, as ML Kit's format flags (0 for all), and the executor to run on (unused).
 */
public class PassportDetectorOptions {
    public final int formats;
    public final Executor executor;

    public PassportDetectorOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }
}
