/*
 * Boolean switches for logging error events directly from the frontend and from upload. They are
 * created once in the static block under the measurement package and read again on every query.
 */
package unnamed;

public final class MeasurementErrorFlags implements ErrorEventFlagsProvider
{
    public static final FlagValue<Boolean> frontendLogErrorEvents;
    public static final FlagValue<Boolean> uploadLogErrorEvents;

    public MeasurementErrorFlags()
    {
    }

    static 
    {
        FlagFactory factory = new FlagFactory(FlagFactoryHelper.forPackage("com.google.android.gms.measurement"));
        // Defaults are frontend logging off and upload logging on. The long flag created below is
        // registered with the factory but not kept in a field.
        frontendLogErrorEvents = factory.createBooleanFlag("measurement.frontend.directly_maybe_log_error_events", false);
        uploadLogErrorEvents = factory.createBooleanFlag("measurement.upload.directly_maybe_log_error_events", true);
        factory.createLongFlag("measurement.id.frontend.directly_maybe_log_error_events", 0L);
    }

    @Override
    public final boolean isUploadLogErrorEnabled()
    {
        return uploadLogErrorEvents.get().booleanValue();
    }

    @Override
    public final boolean isFrontendLogErrorEnabled()
    {
        return frontendLogErrorEvents.get().booleanValue();
    }
}
