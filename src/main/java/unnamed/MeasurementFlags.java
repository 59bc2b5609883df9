/*
 * Read-only queries for four measurement switches: upload and frontend error logging, batching and
 * telemetry.
 */
package unnamed;

public interface MeasurementFlags {
    boolean isUploadLogErrorEnabled();

    boolean isBatchingEnabled();

    boolean isTelemetryEnabled();

    boolean isFrontendLogErrorEnabled();
}
