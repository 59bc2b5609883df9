/*
 * Holds a single shared default DefaultMessage, which the static initializer creates and passes to
 * um5.k, and answers integer request codes through m.
 */
package unnamed;

public final class DefaultMessage extends um5 implements kr4 {
    private int bitField0 = 0;
    private Object value;
    private float floatValue;

    static {
        DefaultMessage defaultInstance = new DefaultMessage();
        DEFAULT_INSTANCE = defaultInstance;
        um5.k(DefaultMessage.class, defaultInstance);
    }

    @Override
    public final Object m(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one: 1 returns byte 1, 3 a tr4 over the default instance, 4 a
        // new message, 5 a new DefaultMessageBuilder, 6 the shared default, and 2 or any other
        // code null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                DefaultMessage defaultInstance = DEFAULT_INSTANCE;
                return new tr4(defaultInstance, "", objects);
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final DefaultMessage DEFAULT_INSTANCE;
}
