/*
 * Creates one DEFAULT_INSTANCE, registered through um5.k at class load. m answers runtime requests
 * by operation code with a new or the default instance, a DescriptorDefaults, or a tr4 built over
 * the default instance.
 */
package unnamed;

public final class ProtoMessageA extends um5 implements kr4 {

    private static final ProtoMessageA DEFAULT_INSTANCE = new ProtoMessageA();

    static {
        um5.k(ProtoMessageA.class, DEFAULT_INSTANCE);
    }

    private Object value;
    private int intValue;
    private float floatValue;
    private int valueCase = 0;

    @Override 
    public final Object m(int method, Object ext, Object arg) {
        // The runtime passes the requested operation as a one-based code.
        switch (method - 1) {
            // Method 1 hits case 0 and returns 1; method 2 hits case 1, which has no branch, so
            // null is returned.
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new tr4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new DescriptorDefaults();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
