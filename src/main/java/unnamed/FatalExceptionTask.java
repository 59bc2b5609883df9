/*
 * When run, writes a fatal crash for the open session. It persists the event, records the crash
 * time, finalizes sessions, and then, only when data collection is enabled, chains on the settings
 * task so a sender runs on the background executor after it succeeds. With no open session it only
 * logs a warning. Paths that send nothing return a completed task with a null result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A {@link Callable} that persists a fatal exception event for the currently open session.
 */
public class FatalExceptionTask implements Callable {

  public final CrashController controller;
  public final long timestampMillis;
  public final Throwable throwable;
  public final Thread thread;
  public final InvocationRequest settingsProvider;

  public FatalExceptionTask(CrashController controller, long timestampMillis, Throwable throwable,
      Thread thread, InvocationRequest settingsProvider) {
    this.controller = controller;
    this.timestampMillis = timestampMillis;
    this.throwable = throwable;
    this.thread = thread;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object call() {
    // Integer division truncates, for example 12345 ms becomes 12 s. The persisted event gets
    // seconds, while recordCrashTime still receives the original milliseconds.
    final long timestampSeconds = timestampMillis / 1000;
    final String currentSessionId = controller.getCurrentSessionId();

    if (currentSessionId == null) {
      CrashlyticsLogger.instance.warn("Tried to write a fatal exception while no session was open.");
      return ViewExtensions.completedTask(null);
    }

    controller.crashMarker.create();
    CrashlyticsLogger.instance.debug("Persisting fatal event for session " + currentSessionId);
    controller.eventPersister
        .persistEvent(throwable, thread, currentSessionId, "crash", timestampSeconds, true);
    controller.recordCrashTime(timestampMillis);
    controller.finalizeSessions(false, settingsProvider);
    CrashController.onCrashPersisted(controller);

    // Past this point the crash is already persisted, so turning off collection only skips the
    // send, not the write.
    if (!controller.dataCollection.isEnabled()) {
      return ViewExtensions.completedTask(null);
    }

    final Executor executor = controller.backgroundWorker.executor;

    return ((SettingsInvocationRequest) settingsProvider).settingsTask.get().task
        .onSuccessTask(executor, new CrashSettingsSender(this, executor));
  }
}
