/*
 * Lite protobuf message holding a bit field, integer flags, a mode and a float scale. Like the
 * other lite messages, it is served to the runtime through dispatchMethod codes and a shared
 * default instance.
 */
package unnamed;

public final class ThresholdProtoMessage extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final ThresholdProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    /**
     * New instances, the default one included, start with mode -1 and scale 1.0 rather than Java's
     * zero defaults.
     */
    private int mode = -1;
    private float scale = 1.0F;

    static {
        // It is built and registered once, at class load, so getDefaultInstance and dispatch code
        // 6 return that same object.
        ThresholdProtoMessage thresholdProtoMessage = new ThresholdProtoMessage();
        DEFAULT_INSTANCE = thresholdProtoMessage;
        ProtoLiteMessage.registerDefault(ThresholdProtoMessage.class, thresholdProtoMessage);
    }

    // Returns the object the message runtime asks for with the given operation code.
    @Override
    public final Object dispatchMethod(int i, Object o, Object o2) {
        Object newMessageInfoObject;
        // Codes 1, 3, 4, 5 and 6 return the byte 1, the message info, a new message, a new builder
        // and the default instance. Any other code returns null.
        switch (i) {
            case 1:
                newMessageInfoObject = (byte)1;
                return newMessageInfoObject;
            case 3:
                newMessageInfoObject = new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                return newMessageInfoObject;
            case 4:
                return new ThresholdProtoMessage();
            case 5:
                return new ThresholdProtoMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ThresholdProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
