/*
 * Lite message type with three String fields and two int fields. Its default instance is
 * registered under its class when the class loads. dispatchMethod serves the runtime's numbered
 * requests: an initialized flag, schema info, a new message, a new builder or the default.
 */
package unnamed;

public final class ProtoMessageTwo2 extends um5 implements kr4 {

    public static ProtoMessageTwo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ProtoMessageTwo2 DEFAULT_INSTANCE;

    /**
     * The String fields start empty rather than null, while zbe and zbh keep zero.
     */
    public ProtoMessageTwo2() {
        this.zbf = "";
        this.zbg = "";
        this.zbi = "";
    }

    // Field names are resolved reflectively by the message schema.
    private String zbf;

    private String zbg;

    private String zbi;

    private int zbe;

    private int zbh;


    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Requests are 1-based. Request 2 has no case and falls to default, returning null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoMessageTwo2();

            case 4:
                return new ProtoMessageTwo2Builder();

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessageTwo2();
        um5.registerDefault(ProtoMessageTwo2.class, DEFAULT_INSTANCE);
    }
}
