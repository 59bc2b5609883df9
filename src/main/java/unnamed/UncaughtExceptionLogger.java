/*
 * Logs any uncaught throwable at error level through the service context's logger, using the
 * configured name as the message.
 */
package unnamed;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final ServiceContext serviceContext;
    public final String name;

    public UncaughtExceptionLogger(ServiceContext executorService, String name) {
        this.serviceContext = executorService;
        this.name = name;
    }

    /**
     * synchronized so that failures on different threads sharing this handler are logged one at a
     * time.
     */
    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        this.serviceContext.appComponent.getLogger().error.log(this.name, e);
    }
}
