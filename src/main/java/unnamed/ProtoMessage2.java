/*
 * A protobuf-lite style message with a single default instance. That instance is registered with
 * ProtoLiteMessage under this class when the class loads. dynamicMethod answers framework requests
 * chosen by a numeric code.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoLiteMessage implements ProtoMessageAccessor {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags_;
    private DetailsMessage details_;
    private int code_;
    private String mode_ = "";
    private int checksum_ = 93;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        // Registering under the class lets lookups by class find the default instance.
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        // The code is shifted down by one, so i of 1 gives 0. Results: 0 gives byte 1, 2 gives
        // schema info, 3 gives a new message, 4 gives a new builder, 5 gives the default instance,
        // and anything else gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoMessage2();
            }
            if (i2 == 4) {
                return new ProtoMessage2Builder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // The schema info is tied to the default instance.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }
}
