/*
 * Lite message class with four list fields, registered with the runtime through a shared default
 * instance. dynamicMethod serves the numbered requests that build instances, builders and message
 * info.
 */
package unnamed;

public final class ConsentMessage extends GeneratedMessageLite implements MessageOrBuilder {

    private static final ConsentMessage DEFAULT_INSTANCE = new ConsentMessage();
    /**
     * Each field is initialized from the one before it, so all four start out pointing at the same
     * ProtoLists.EMPTY list.
     */
    private FieldList zbe = ProtoLists.EMPTY;
    private FieldList zbf = zbe;
    private FieldList zbg = zbf;
    private FieldList zbh = zbg;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConsentMessage.class, DEFAULT_INSTANCE);
    }

    public static ConsentMessage getDefaultInstance() {
        return ConsentMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object first, Object second) {
        // Uses the same shifted numbering as ConfigMessage5: i = 1 gives 1, 3 the info, 4 a new
        // instance, 5 a builder, 6 the default, and anything else null.
        switch(i - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The object array lists the nested message classes ConsentItemMessage,
                // OcrResultMessage, ConsentDetailMessage and GeneratedSettingsMessage, each after
                // a string entry.
                return new RawMessageInfo(ConsentMessage.DEFAULT_INSTANCE, "", new Object[]{"", ConsentItemMessage.class, "", OcrResultMessage.class, "", ConsentDetailMessage.class, "", GeneratedSettingsMessage.class});
            }
            case 3: {
                return new ConsentMessage();
            }
            case 4: {
                return new ConsentMessageBuilder();
            }
            case 5: {
                return ConsentMessage.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
