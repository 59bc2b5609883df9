/*
 * Protobuf-lite message with one repeated field of MrzLine entries that starts as the shared empty
 * list; its default instance is created and registered when the class loads.
 */
package unnamed;

public final class SimpleProtoMessage2 extends GeneratedMessageLite implements MessageOrBuilder {
    private FieldList mrzLines = ObjectArrayList.EMPTY;

    private static final SimpleProtoMessage2 DEFAULT_INSTANCE;

    static {
        SimpleProtoMessage2 simpleProtoMessage2 = new SimpleProtoMessage2();
        DEFAULT_INSTANCE = simpleProtoMessage2;
        GeneratedMessageLite.registerDefaultInstance(SimpleProtoMessage2.class, simpleProtoMessage2);
    }

    public SimpleProtoMessage2() {
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        Object localObject = null;
        // Method numbers are offset by one: 1 gives the initialized flag 1, 3 the schema info, 4 a
        // new message, 5 an MrzLinesMessageBuilder and 6 the default instance; 2 and other numbers
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                localObject = (byte) 1;
                break;
            case 2:
                localObject = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", MrzLine.class});
                break;
            case 3:
                localObject = new SimpleProtoMessage2();
                break;
            case 4:
                localObject = new MrzLinesMessageBuilder();
                break;
            case 5:
                localObject = DEFAULT_INSTANCE;
                break;
        }
        return localObject;
    }

    public static SimpleProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
