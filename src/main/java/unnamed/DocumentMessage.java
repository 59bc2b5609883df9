/*
 * Lite protobuf message with a header, a payload and a repeated list of items. Its single default
 * instance is created and registered when the class loads. The runtime then reaches it through
 * dynamicMethod, which hands out metadata, new instances and builders.
 */
package unnamed;

public final class DocumentMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DocumentMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private GeneratedMessage header_;
    private Payload payload_;
    /**
     * Starts as the shared EMPTY_LIST, so a new message has no items of its own until the list is
     * replaced.
     */
    private ProtoList items_ = ProtoArrayList.EMPTY_LIST;

    static {
        DocumentMessage documentMessage = new DocumentMessage();
        DEFAULT_INSTANCE = documentMessage;
        GeneratedMessageLite.registerDefaultInstance(DocumentMessage.class, documentMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Selects on i minus 1. For example, i = 4 gives 3 and returns a new DocumentMessage.
        // Values 1, 3, 5 and 6 return the byte 1, the message info, a DefaultSessionMessage
        // builder and the default instance, and any other value returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DocumentProfile.class, "", ""});
        } else if (i2 == 3) {
            return new DocumentMessage();
        } else {
            if (i2 == 4) {
                return new DefaultSessionMessage();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static DocumentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
