/*
 * Serves as the provider of TransportService. Each get() call asks the five stored providers for a
 * value, in constructor order, and passes the values straight into a new TransportService. So
 * every call builds a fresh service from whatever the providers return at that moment.
 */
package unnamed;

/**
 * Creates a {@link TransportService} from five providers.
 */
public final class FiveProviderFactory implements InstanceProvider {
    public final InstanceProvider<TimeSource> firstProvider;
    public final InstanceProvider<TimeSource> secondProvider;
    public final InstanceProvider<TaskScheduler> thirdProvider;
    public final InstanceProvider<UploadRunner> fourthProvider;
    public final InstanceProvider<StartupWork> fifthProvider;

    /**
     * The first two parameters share the TimeSource type. Swapping them at a call site still
     * compiles, but the service then receives its two time sources in the opposite positions.
     */
    public FiveProviderFactory(
            InstanceProvider<TimeSource> firstProvider,
            InstanceProvider<TimeSource> secondProvider,
            InstanceProvider<TaskScheduler> thirdProvider,
            InstanceProvider<UploadRunner> fourthProvider,
            InstanceProvider<StartupWork> fifthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        return new TransportService(
                this.firstProvider.get(),
                this.secondProvider.get(),
                this.thirdProvider.get(),
                this.fourthProvider.get(),
                this.fifthProvider.get()
        );
    }
}
