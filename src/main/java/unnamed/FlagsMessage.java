/*
 * Protobuf-lite style message with six int fields and two boolean fields. Its dispatch maps
 * operation numbers to the byte 1, schema info built from eight entries, a new message, a
 * FlagsBuilder or the shared default instance. The default instance is registered with
 * ProtoLiteBase during class loading.
 */
package unnamed;

public final class FlagsMessage extends ProtoLiteBase implements MessageLiteInterface {
    private int firstInt;
    private int secondInt;
    private int thirdInt;
    private int fourthInt;
    private boolean firstFlag;
    private int fifthInt;
    private boolean secondFlag;
    private int sixthInt;

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Operations are numbered from 1, so method 3 reaches case 2 and the schema; any number
        // outside 1 to 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                // The schema has eight entries, the same count as the fields declared above.
                Object[] schema = {"", "", "", "", "", "", "", ""};
                FlagsMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", schema);
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Declared after dispatch, but static initialization runs in textual order, so the instance
     * exists before the static block below registers it.
     */
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();

    static {
        ProtoLiteBase.k(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
