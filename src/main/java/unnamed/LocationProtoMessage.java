/*
 * Lite protobuf message with a Coordinates field and two double fields. The message runtime calls
 * m with an operation number, and the static block creates the shared default instance and
 * registers it by class.
 */
package unnamed;

public final class LocationProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LocationProtoMessage DEFAULT_INSTANCE;
    private Coordinates zbe;
    private double zbf;
    private double zbg;

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Worked through i - 1: i=1 returns byte 1, i=3 returns message info built on the default
        // instance, i=4 a new message, i=5 a new builder and i=6 the default instance; i=2 and any
        // other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LocationProtoMessage();
            case 4:
                return new LocationProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        LocationProtoMessage locationProtoMessage = new LocationProtoMessage();
        DEFAULT_INSTANCE = locationProtoMessage;
        // Registration ties this class to its default instance inside GeneratedMessageLite, so
        // runtime lookups by class can find it.
        GeneratedMessageLite.registerDefaultInstance(LocationProtoMessage.class, locationProtoMessage);
    }

    public static LocationProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
