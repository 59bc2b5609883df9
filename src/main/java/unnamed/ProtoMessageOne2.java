/*
 * Lite message type whose default instance is created and registered under its class when the
 * class loads. dispatchMethod maps the runtime's numbered requests to an initialized flag, a fresh
 * message, a builder or the default. It also returns schema info that names ProtoMessageOneItem
 * and three enum verifiers.
 */
package unnamed;

public final class ProtoMessageOne2 extends um5 implements kr4 {

    public static ProtoMessageOne2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ProtoMessageOne2 DEFAULT_INSTANCE;

    /**
     * zbj starts empty, zbg starts as the shared empty list and zbh starts at -1. The other ints
     * keep zero and zbi stays null.
     */
    public ProtoMessageOne2() {
        this.zbj = "";
        this.zbg = EmptyProtoLists.EMPTY;
        this.zbh = -1;
    }

    // Field names are resolved reflectively by the message schema.
    private int zbe;

    private String zbj;

    private dn5 zbg;

    private ProtoMessageOneDetails zbi;

    private int zbf;

    private int zbk;

    private int zbh;

    private int zbl;


    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {

        // Requests are 1-based, so request 1 reaches case 0. Request 2 and any request outside 1
        // to 6 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", LeadingEnumVerifier.INSTANCE, "", ProtoMessageOneItem.class, "", "", "", "", MiddleEnumVerifier.INSTANCE, "", TrailingEnumVerifier.INSTANCE};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoMessageOne2();
            case 4:
                return new ProtoMessageOne2Builder();

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // The default is built before it is registered, so getDefaultInstance never sees a
        // half-set value.
        DEFAULT_INSTANCE = new ProtoMessageOne2();
        um5.registerDefault(ProtoMessageOne2.class, DEFAULT_INSTANCE);
    }
}
