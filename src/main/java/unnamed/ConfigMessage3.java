/*
 * Lite message with an int, a float and a string field, whose behaviour is reached through
 * dynamicMethod; the static block builds the single default instance and registers it with
 * LiteMessage under this class.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessage implements LiteMessageOrBuilder
{
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int zbe;
    private float zbg;
    /**
     * The string field starts empty rather than null.
     */
    private String zbf = "";

    static
    {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ConfigMessage3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2)
    {
        // Cases match methodToInvoke minus one: 1 returns byte 1, 3 the schema info, 4 a new empty
        // message, 5 a new builder, 6 the default instance, and any other value returns null.
        int methodToInvoker = methodToInvoke - 1;
        if (methodToInvoker == 0)
        {
            return Byte.valueOf((byte)1);
        }
        else if (methodToInvoker == 2)
        {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        else if (methodToInvoker == 3)
        {
            return new ConfigMessage3();
        }
        else if (methodToInvoker == 4)
        {
            return new ConfigMessage3Builder();
        }
        else if (methodToInvoker != 5)
        {
            return null;
        }

        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage3 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
