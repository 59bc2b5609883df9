/*
 * Lite protobuf message with a bit field and a float confidence. Its default instance is built and
 * registered in the static block. The m dispatcher answers the runtime's numbered requests; it
 * always reports 1 for the initialization query and stores nothing when given a value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class TextProtoMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final TextProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float confidence;
    private zbxq unknownFields = zbxq.a;

    public static TextProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Requests are numbered from 1, so i - 1 selects the case: i = 3 returns the schema info,
        // i = 4 a new message, i = 5 a builder and i = 6 the shared default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextProtoMessage();
            case 4:
                return new TextProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        TextProtoMessage defaultInstance = new TextProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.k(TextProtoMessage.class, defaultInstance);
    }
}
