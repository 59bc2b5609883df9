/*
 * A lite protobuf message that holds an int, a float and three longs. The message runtime reaches
 * its parts through dynamicMethod, and one shared default instance backs it.
 */
package unnamed;

public final class FiveFieldProtoMessage extends GeneratedMessageLite implements MessageOrBuilder {

    private static final FiveFieldProtoMessage DEFAULT_INSTANCE;

    // Field names are resolved reflectively by the message runtime.
    private int zbe;
    private float zbf;
    private long zbg;
    private long zbh;
    private long zbi;

    static {
        // The default instance is built and registered once, when the class loads, so
        // getDefaultInstance and the last case return the same object.
        FiveFieldProtoMessage config = new FiveFieldProtoMessage();
        DEFAULT_INSTANCE = config;
        GeneratedMessageLite.registerDefaultInstance(FiveFieldProtoMessage.class, config);
    }

    public FiveFieldProtoMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Each case returns one object the runtime asks for by index, and any other index gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:

                Object[] objects = {"", "", "", "", ""};

                // The message info is built against the shared default instance with a five-entry
                // array.
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new FiveFieldProtoMessage();
            case 4:
                // Each request here gets a new builder or a new empty message, never the shared
                // instance.
                return new ProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FiveFieldProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
