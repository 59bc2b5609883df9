/*
 * Lite protobuf message with a bit field and settings and metadata sub-messages. The message
 * runtime reaches it through dispatchMethod, which hands out the shared default instance, fresh
 * instances and builders.
 */
package unnamed;

public final class DetectionProtoMessage extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final DetectionProtoMessage DEFAULT_INSTANCE;

    private int bitField0;
    private DetectionSettings settings;
    private DetectionMetadata metadata;

    static {
        // The default instance is created once, when the class loads, and registered with the
        // runtime under this class so lookups by class find it.
        DetectionProtoMessage message = new DetectionProtoMessage();
        DEFAULT_INSTANCE = message;
        ProtoLiteMessage.registerDefault(DetectionProtoMessage.class, message);
    }

    // Returns the object the message runtime asks for with the given operation code.
    @Override
    public final Object dispatchMethod(int i, Object o, Object o2) {
        // Code 1 returns the byte 1, code 3 returns the message info built on the default
        // instance, code 4 a new empty message, code 5 a new builder and code 6 the shared
        // default. Any other code returns null.
        switch (i) {
            case 1:
                return (byte)1;
            case 3:
                return new ProtoMessageInfo(DetectionProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new DetectionProtoMessage();
            case 5:
                return new DetectionProtoMessageBuilder();
            case 6:
                return DetectionProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetectionProtoMessage getDefaultInstance() {
        return DetectionProtoMessage.DEFAULT_INSTANCE;
    }
}
