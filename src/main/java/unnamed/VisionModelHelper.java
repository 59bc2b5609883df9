/*
 * Creates a logging client for the given context, with options named "mlkit:vision", and keeps the
 * last timestamp at -1 until it is updated.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionModelHelper {
    /**
     * -1 marks that no timestamp has been recorded yet.
     */
    public final AtomicLong lastTimestamp = new AtomicLong(-1);
    public final LoggingClient modelManager;

    public VisionModelHelper(Context context, String modelName) {
        LoggingOptions defaultOptions = LoggingOptions.DEFAULT;
        LoggingOptions visionKey = new LoggingOptions("mlkit:vision");
        this.modelManager = new LoggingClientImpl(context, visionKey);
    }
}
