/*
 * A protobuf-lite message with three int fields. Its shared default instance is registered with
 * GeneratedMessageLite when the class loads, and dynamicMethod answers numbered requests for the
 * layout, a new instance, a builder or that default.
 */
package unnamed;

public final class TripleIntMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TripleIntMessage DEFAULT_INSTANCE;
    private int firstValue;
    private int secondValue;
    private int thirdValue;

    static {
        TripleIntMessage tripleIntMessage = new TripleIntMessage();
        DEFAULT_INSTANCE = tripleIntMessage;
        GeneratedMessageLite.registerDefaultInstance(TripleIntMessage.class, tripleIntMessage);
    }

    /**
     * All three ints start at 0, and there is no other state to set.
     */
    public TripleIntMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are 1-based, so i of 1 maps to case 0 and yields byte 1. Values 3, 4, 5
        // and 6 return the layout, a fresh message, a builder and the default, while 2 and any
        // other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TripleIntMessage();
            case 4:
                return new TripleIntMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TripleIntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
