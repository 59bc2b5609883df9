/*
 * Protobuf-lite message holding settings data in repeated, string, int, long and nested message
 * fields. One default instance is created and registered with GeneratedMessageLite when the class
 * loads, and dispatch answers the runtime's requests by method number.
 */
package unnamed;

public final class GeneratedSettingsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private FieldList entries = ObjectArrayList.EMPTY;
    private FieldList items;
    private FieldList values;
    private String title;
    private FieldList tags;
    private String summary;
    private int flags;
    private long startTime;
    private SettingsDetail detail;
    private SettingsConfig config;
    private IntFieldList options;

    private static final GeneratedSettingsMessage DEFAULT_INSTANCE;

    static {
        GeneratedSettingsMessage newInstance = new GeneratedSettingsMessage();
        DEFAULT_INSTANCE = newInstance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedSettingsMessage.class, newInstance);
    }

    /**
     * values, tags and items start as the same shared empty list, options as the shared empty int
     * list and both strings as empty, so only detail and config are null on a fresh instance.
     */
    public GeneratedSettingsMessage() {
        FieldList protobufList = ObjectArrayList.EMPTY;
        values = protobufList;
        tags = values;
        options = IntArrayList.EMPTY;
        summary = "";
        this.title = "";
        items = values;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        Object newMessageInfo;
        // The method number is shifted down by one: 1 gives the initialized flag 1, 3 the schema
        // info, 4 a new message, 5 a builder and 6 the default instance; 2 and any other number
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                newMessageInfo = (byte) 1;
                break;
            case 2:
                Object[] objects = new Object[]{"", ProtoMessageA.class, "", SettingsEntry.class, "", "", "", "", "", "", "", "", DefaultMessage.class, ""};
                newMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                newMessageInfo = new GeneratedSettingsMessage();
                break;
            case 4:
                newMessageInfo = new SettingsMessageBuilder();
                break;
            case 5:
                newMessageInfo = DEFAULT_INSTANCE;
                break;
            default:
                newMessageInfo = null;
                break;
        }
        return newMessageInfo;
    }

    public static GeneratedSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
