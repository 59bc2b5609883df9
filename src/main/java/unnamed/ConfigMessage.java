/*
 * Message type with one repeated field. A single default instance is created and registered with
 * BaseProtoMessage when the class loads, and dynamicMethod answers generic requests by number.
 */
package unnamed;

public final class ConfigMessage extends BaseProtoMessage implements ProtoMessageView {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private RepeatedValues entries = RepeatedValueList.EMPTY;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        BaseProtoMessage.registerDefault(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Codes sit one above the case labels: 1 gives the byte 1, 3 the schema info, 4 a new
        // empty message, 5 a builder and 6 the default instance; 2 and every other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
