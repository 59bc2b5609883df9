/*
 * Builds a FlagFactory for the measurement content URI when the class loads, declaring one boolean
 * flag and one long flag. zza returns the boolean flag's current value unboxed.
 */
package unnamed;

public final class MeasurementFlags2 implements InternalLimitsFlags {
    public static final FlagValue<Boolean> internalLimitsFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagFactoryHelper.contentUri("com.google.android.gms.measurement"));
        internalLimitsFlag = factory.booleanFlag("measurement.validation.internal_limits_internal_event_params", false);
        factory.longFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override
    public final boolean zza() {
        return internalLimitsFlag.get().booleanValue();
    }
}
