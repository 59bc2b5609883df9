/*
 * Declares two boolean feature flags once, at class load, both defaulting to false, and reports
 * them through StatusCheck: isReady returns the service flag and isLoaded returns the client flag.
 */
package unnamed;

public final class EuidFlagsImpl implements StatusCheck {

    public static final FlagValue<Boolean> euidClientFlag;
    public static final FlagValue<Boolean> euidServiceFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagFactoryHelper.forPackage("com.google.android.gms.measurement"));
        euidClientFlag = factory.createFlag("measurement.euid.client.dev", false);
        euidServiceFlag = factory.createFlag("measurement.euid.service", false);
    }

    @Override
    public final boolean isReady() {
        return euidServiceFlag.get().booleanValue();
    }

    @Override
    public final boolean isLoaded() {
        return euidClientFlag.get().booleanValue();
    }
}
