package unnamed;

public final class DefaultSupplier implements Provider {

    public static final DefaultSupplier instance = new DefaultSupplier();

    // The field is read but its value is not used.
    @Override
    public final Object get() {
        int state = ComponentLoader.initState;
        // get always returns null, whatever initState holds.
        return null;
    }
}
