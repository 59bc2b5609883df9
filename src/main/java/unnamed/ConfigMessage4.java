/*
 * Defines a protobuf-lite message with three int fields and one shared default instance, which is
 * registered with the base class when the class loads. dispatch answers the base class's requests
 * by ordinal: initialization state, schema info, a new instance, a builder or the shared default.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int firstInt_;
    /**
     * Starts at 2. The default branch of dispatch later sets it to 0 or 1, depending on whether
     * its first object argument is null.
     */
    private byte memoizedIsInitialized = 2;
    private int secondInt_;
    private int thirdInt_;

    static {
        ConfigMessage4 configMessage4 = new ConfigMessage4();
        DEFAULT_INSTANCE = configMessage4;
        // Hands the class and its default instance to the base class's k before any dispatch call
        // can return DEFAULT_INSTANCE.
        GeneratedMessageLite.k(ConfigMessage4.class, configMessage4);
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch on the method ordinal
    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Ordinals are shifted down by one, so ordinal 1 reaches case 0 and ordinal 4 reaches case
        // 3. Ordinal 2, and any value not listed, falls to the default branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                ConfigMessage4 configMessage4 = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage4, "", objArr);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * Each new builder starts from the shared default instance.
     */
    public static final class Builder extends MessageLiteBuilder<ConfigMessage4, Builder> implements MessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
