/*
 * Protobuf lite message with a fixed default instance that is registered with GeneratedMessageLite
 * when the class loads. dynamicMethod answers the runtime's requests by number with a byte 1, a
 * message info built from the field layout entries, a fresh message, a builder or the default
 * instance.
 */
package unnamed;

public final class DefaultMessage4 extends
        GeneratedMessageLite
            implements MessageLiteOrBuilder {
    private static final DefaultMessage4 DEFAULT_INSTANCE;
    // field names are resolved reflectively by the protobuf runtime
    private int zbe;
    private int zbf;
    private double zbg;
    private double zbh;
    private int zbi;
    private boolean zbj;
    private boolean zbk;
    private boolean zbl;
    private boolean zbm;
    private boolean zbn;
    private boolean zbo;
    private boolean zbp;
    private int zbq;

    public static DefaultMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are keyed on method minus one; values 1, 6 and any unknown value return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", DefaultMessage4Verifier.INSTANCE, "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultMessage4();
            case 4:
                return new DefaultMessage4Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Assigned before registration so that registerDefaultInstance receives the built
        // instance.
        DEFAULT_INSTANCE = new DefaultMessage4();
        GeneratedMessageLite.registerDefaultInstance(DefaultMessage4.class, DEFAULT_INSTANCE);
    }
}
