/*
 * A protobuf-lite message with one shared default instance, which is created and registered with
 * GeneratedMessageLite when the class loads. dispatchMethod answers the runtime's numbered
 * requests for this type.
 */
package unnamed;

public final class MessageLiteImpl extends GeneratedMessageLite implements MessageOrBuilder {
    private static final MessageLiteImpl DEFAULT_INSTANCE;
    private float scaleX;
    private float scaleY;
    private int height;
    private int width;
    private String label = "";

    static {
        // The instance is registered inside the static block, so it exists before any lookup by
        // class can happen.
        MessageLiteImpl instance = new MessageLiteImpl();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MessageLiteImpl.class, instance);
    }

    @Override
    public final Object dispatchMethod(int i, Object obj, Object obj2) {
        // Request numbers are shifted down by one. 1 gives byte 1, 3 gives the RawMessageInfo, 4 a
        // new message, 5 a new builder, and 6 the default instance; 2 and any other number give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The info object array includes SettingTypeVerifier.INSTANCE alongside the shared
                // default instance.
                Object[] objArr = {"", "", SettingTypeVerifier.INSTANCE, "", "", ""};
                MessageLiteImpl defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new MessageLiteImpl();
            case 4:
                return new MessageLiteImplBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MessageLiteImpl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static MessageLiteImpl getInstance() {
        return DEFAULT_INSTANCE;
    }
}
