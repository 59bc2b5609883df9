/*
 * A protobuf-lite message holding an int, a string, a float, an untyped payload and a bit field.
 * Its shared default instance is registered when the class loads, and dynamicMethod answers
 * numbered runtime requests.
 */
package unnamed;

public final class MixedFieldsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final MixedFieldsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private String label;
    private Object payload;
    private float scale;

    static {
        MixedFieldsMessage mixedFieldsMessage = new MixedFieldsMessage();
        DEFAULT_INSTANCE = mixedFieldsMessage;
        GeneratedMessageLite.registerDefaultInstance(MixedFieldsMessage.class, mixedFieldsMessage);
    }

    public MixedFieldsMessage() {
        // A new message starts with count 0 and an empty label, while scale defaults to 0.0 and
        // payload to null.
        this.count = 0;
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are 1-based. An i of 1 yields byte 1, 3 the field layout, 4 a fresh
        // message, 5 a builder and 6 the shared default, while 2 and every other value yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new MixedFieldsMessage();
            case 4:
                return new MixedFieldsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MixedFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
