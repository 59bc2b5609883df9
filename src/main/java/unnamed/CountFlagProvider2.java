/*
 * Flag provider singleton that reads FlagDefinitions.longFlag into a local, then returns
 * countValue() of the object MemoizedSupplier.INSTANCE supplies.
 */
package unnamed;

public final class CountFlagProvider2 implements FlagProvider {
    public static final FlagProvider INSTANCE = new CountFlagProvider2();

    @Override
    public final Object getValue() {
        final FlagValue2<Long> flagValue2 = FlagDefinitions.longFlag;
        return MemoizedSupplier.INSTANCE.get().countValue();
    }
}
