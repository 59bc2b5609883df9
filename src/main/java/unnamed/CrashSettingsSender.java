/*
 * Continuation that, given app settings, sends crash reports through the controller's report
 * manager on the stored executor, joined with the controller's own task.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class CrashSettingsSender implements ResultContinuation {

    public final FatalExceptionTask crashContext;
    public final Executor executor;

    public CrashSettingsSender(FatalExceptionTask crashContext, Executor executor) {
        this.crashContext = crashContext;
        this.executor = executor;
    }

    @Override
    public Task sendOnCrash(Object settings) {
        Task task;
        AppSettings settings2 = (AppSettings) settings;
        // Null settings produce an already completed task with a null result instead of sending
        // anything, so anything chained on it still runs.
        if (settings2 == null) {
            CrashlyticsLogger.DEFAULT.log("Received null app settings, cannot send reports at crash time.");
            task = RxSingleUtilsKt.completedTask(null);
        } else {
            // whenAll combines the controller task with the sendReports task, so the returned task
            // covers both.
            task = RxSingleUtilsKt.whenAll(Arrays.asList(ControllerTasks.forController(crashContext.controller), crashContext.controller.reportManager.sendReports(executor)));
        }
        return task;
    }

}
