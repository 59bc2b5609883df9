/*
 * Defines a protobuf-lite message type with an int field and a nested MessagePayload field, whose
 * runtime behaviour is reached through dynamicMethod. The static block creates and registers one
 * shared default instance before any other use. dynamicMethod hands out that instance, fresh
 * instances, builders and message info on request.
 */
package unnamed;

public final class AnnotationProto extends GeneratedMessageLite implements MessageOrBuilder {

    private static final AnnotationProto DEFAULT_INSTANCE;

    // Field names are resolved reflectively by the message runtime.
    private int zbe;
    private MessagePayload zbf;

    static {
        AnnotationProto aP = new AnnotationProto();
        DEFAULT_INSTANCE = aP;
        // Registration lets the message runtime look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(AnnotationProto.class, aP);
    }

    public AnnotationProto() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted by one, so i = 1 returns the byte 1 and i = 4 reaches case 3 and
        // returns a new empty message. Any selector outside 1 to 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:

                Object[] objects = {"", ""};

                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new AnnotationProto();
            case 4:
                return new AnnotationProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AnnotationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
