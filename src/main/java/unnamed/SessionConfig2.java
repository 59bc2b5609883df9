/*
 * Message type with four fields and a single default instance, created and registered with um5.k
 * at class load. m answers operation codes by switching on the code minus one.
 */
package unnamed;

public final class SessionConfig2 extends um5 implements kr4 {
    private static final SessionConfig2 DEFAULT_INSTANCE;
    private int zbe;
    private SessionDetails zbf;
    private SessionDefaults zbg;
    private SessionExtras zbh;

    /**
     * Always returns that shared default instance.
     */
    public static SessionConfig2 destroyFingers() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // With the shift, i of 5 gives a DefaultNetworkPayload and i of 6 the default instance. i
        // of 2 or any unlisted code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new tr4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SessionConfig2();

            default:
                return null;
            case 4:
                return new DefaultNetworkPayload();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        SessionConfig2 clubProvider = new SessionConfig2();
        DEFAULT_INSTANCE = clubProvider;
        um5.k(SessionConfig2.class, clubProvider);
    }
}
