/*
 * Message type with a bit field, a language string and a zbxq payload. A single default instance
 * is created and registered with BaseProtoMessage when the class loads, and dynamicMethod answers
 * generic requests by number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class TextOptionsMessage extends BaseProtoMessage implements ProtoMessageView {
    private static final TextOptionsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String language = "";
    private zbxq payload = zbxq.a;

    static {
        TextOptionsMessage textOptions = new TextOptionsMessage();
        DEFAULT_INSTANCE = textOptions;
        BaseProtoMessage.registerDefault(TextOptionsMessage.class, textOptions);
    }

    public static TextOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Codes sit one above the case labels: 1 gives the byte 1, 3 schema info with three field
        // entries, 4 a new empty message, 5 a builder and 6 the default instance; 2 and every
        // other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextOptionsMessage();
            case 4:
                return new TextOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
