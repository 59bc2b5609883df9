/*
 * Defines a message type with no declared fields. Its default instance is created and passed to
 * um5.registerDefault when the class loads, and dispatch answers numbered requests from the base
 * class.
 */
package unnamed;

public final class DefaultMessage5 extends um5 implements kr4 {
    private static final DefaultMessage5 DEFAULT_INSTANCE;
    private ProtoList fieldStorage = ProtoLists.DEFAULT;

    @Override
    public final Object dispatch(final int methodToInvoke, final Object arg0, final Object arg1) {
        // Codes are 1-based: code 1 reaches case 0 and returns byte 1, and code 6 returns the
        // default instance; any code outside 1 to 6 returns null.
        final int index = methodToInvoke - 1;
        switch (index) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] args = { "" };
                return new tr4(DefaultMessage5.DEFAULT_INSTANCE, "", args);
            }
            case 3: {
                return new DefaultMessage5();
            }
            case 4: {
                return new DefaultMessage5Builder();
            }
            case 5: {
                return DefaultMessage5.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // The instance is created before registration, so registerDefault never receives null;
        // getDefaultInstance and dispatch case 5 both return this same object.
        DEFAULT_INSTANCE = new DefaultMessage5();
        um5.registerDefault(DefaultMessage5.class, DefaultMessage5.DEFAULT_INSTANCE);
    }

    public static DefaultMessage5 getDefaultInstance() {
        return DefaultMessage5.DEFAULT_INSTANCE;
    }
}
