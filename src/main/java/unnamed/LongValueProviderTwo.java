/*
 * Flag provider that returns the value of what ValueRegistry.INSTANCE holds, fetched again on each
 * call.
 */
package unnamed;

public final class LongValueProviderTwo implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongValueProviderTwo();

    @Override
    public final Object getLongValue() {
        FlagValue2<Long> flagValue = FlagDefinitions.longFlag;
        return ValueRegistry.INSTANCE.get().getValue();
    }
}
