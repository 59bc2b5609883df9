/*
 * Message type with one list field. A single default instance is created and registered with um5.k
 * at class load, and m answers each request by switching on its code.
 */
package unnamed;

public final class CallbackMessage extends um5 implements kr4 {
    private static final CallbackMessage DEFAULT_INSTANCE;
    private FieldList zbe = ObjectArrayList.EMPTY;

    /**
     * Returns the shared default instance, not a new object.
     */
    public static CallbackMessage builder() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. So i of 1 gives the byte 1, i of 4 gives a fresh
        // CallbackMessage, and i of 2 or any unlisted code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new tr4(DEFAULT_INSTANCE, "", new Object[]{"", CallbackItem.class});
            case 3:
                return new CallbackMessage();

            default:
                return null;
            case 4:
                return new DefaultAnalyticsPayload();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        CallbackMessage callback = new CallbackMessage();
        DEFAULT_INSTANCE = callback;
        um5.k(CallbackMessage.class, callback);
    }
}
