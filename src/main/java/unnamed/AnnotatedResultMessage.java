/*
 * A message type whose behaviour is driven through dynamicMethod. The static block creates one
 * shared default instance and registers it with GeneratedMessageLite. Callers then pass
 * dynamicMethod an operation number to get a status byte, a schema object, a new instance, a
 * builder or the shared default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class AnnotatedResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AnnotatedResultMessage DEFAULT_INSTANCE = new AnnotatedResultMessage();
    private int zbe;
    private int zbf = 0;
    private String zbh = "";
    private String zbi = "";
    private Object zbg;
    private zbxq zbj = zbxq.a;

    static {
        GeneratedMessageLite.registerDefaultInstance(AnnotatedResultMessage.class, DEFAULT_INSTANCE);
    }

    public AnnotatedResultMessage() {
    }

    public static AnnotatedResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Operation numbers are shifted down by one, so case 0 answers operation 1. Case 0 returns
        // 1 without looking at any field, and operation 2 or any unlisted operation returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ResultEntryMessage.class, TextProtoMessage.class, ""});
            case 3:
                return new AnnotatedResultMessage();
            case 4:
                return new DefaultMessageHolder2();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
