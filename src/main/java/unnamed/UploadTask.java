/*
 * Runnable that logs that the last upload request was processed. It then calls onStopJob with
 * false on the service's callback handler, using the service, sink and JobParameters captured at
 * construction.
 */
package unnamed;

import android.app.job.JobParameters;

import java.util.Objects;

public final class UploadTask implements Runnable {

    public final MeasurementJobService service;
    public final LogSink               measurement;
    public final JobParameters         jobParameters;


    public UploadTask(MeasurementJobService service, LogSink measurement, JobParameters jobParameters) {
        this.service = service;
        this.measurement = measurement;
        this.jobParameters = jobParameters;
    }


    @Override
    public final void run() {

        MeasurementJobService service = this.service;

        LogSink measurement = this.measurement;

        final JobParameters jobParam = this.jobParameters;

        // A null service fails here, before any logging happens.
        Objects.requireNonNull(service);
        measurement.logger.info("AppMeasurementJobService processed last upload request.");
        // A handler that is not a JobCallbackHandler throws ClassCastException here, after the log
        // line has already been written.
        final JobCallbackHandler callbackHandler = (JobCallbackHandler) service.callbackHandler;
        callbackHandler.onStopJob(jobParam, false);

    }

}
