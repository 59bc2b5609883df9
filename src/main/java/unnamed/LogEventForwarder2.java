/*
 * Forwards each log message to the crash report controller's background worker as a LogWriteTask,
 * stamped with the milliseconds elapsed since the dispatcher's startTime.
 */
package unnamed;

import java.util.Objects;

public final class LogEventForwarder2 implements ResultData {
    public final TaskDispatcher dispatcher;

    public LogEventForwarder2(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onMessage(String message) {
        TaskDispatcher dispatcher = this.dispatcher;
        Objects.requireNonNull(dispatcher);
        long currentTimeMillis = System.currentTimeMillis() - dispatcher.startTime;
        CrashReportController controller = dispatcher.controller;
        controller.backgroundWorker.submit(new LogWriteTask(controller, currentTimeMillis, message));
    }
}
