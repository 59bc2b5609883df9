/*
 * Holds a shared default instance that is registered with um5 when the class loads. m dispatches
 * on an operation number: 1 returns the memoized initialization byte, 3 returns a tr4 built from
 * the default instance, 4 a new message, 5 a new sv4 and 6 the default instance. Any other number
 * records whether obj was non-null.
 */
package unnamed;

public final class UserProfileMessage extends um5 implements kr4 {
    private static final UserProfileMessage DEFAULT_INSTANCE;
    private int bitField;
    private li5 payload;
    private float score;
    private byte memoizedIsInitialized = 2;
    private int memoizedHashCode = 2;

    public static UserProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Operations are one-based, so subtracting 1 maps operation 1 to case 0.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 != 2) {
            byte b = 1;
            if (i2 == 3) {
                return new UserProfileMessage();
            }
            if (i2 == 4) {
                return new sv4();
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (obj == null) {
                b = 0;
            }
            // For example, m(2, null, null) stores 0 and m(2, x, null) stores 1, both returning
            // null.
            this.memoizedIsInitialized = b;
            return null;
        }
        Object[] objArr = {"", "", rv4.a, "", ""};
        return new tr4(DEFAULT_INSTANCE, "", objArr);
    }

    static {
        UserProfileMessage instance = new UserProfileMessage();
        DEFAULT_INSTANCE = instance;
        // Registers the default instance under this class with um5.k.
        um5.k(UserProfileMessage.class, instance);
    }
}
