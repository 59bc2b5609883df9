/*
 * Creates one DEFAULT_INSTANCE, registered through um5.k at class load. m returns a new or the
 * default instance, a SecondaryDescriptorDefaults, or a tr4 whose object array carries the
 * MessageFieldType, EnumFieldType and MapFieldType classes.
 */
package unnamed;

public final class ProtoMessageB extends um5 implements kr4 {

    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();

    static {
        um5.k(ProtoMessageB.class, DEFAULT_INSTANCE);
    }

    private Object value;
    private int valueCase = 0;

    @Override 
    public final Object m(int method, Object ext, Object arg) {
        // The runtime passes the requested operation as a one-based code.
        switch (method - 1) {
            // Method 6 maps to case 5 and returns the shared default; method 7 or more falls to
            // default and returns null.
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", MessageFieldType.class, EnumFieldType.class, MapFieldType.class};
                return new tr4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageB();
            case 4:
                return new SecondaryDescriptorDefaults();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
