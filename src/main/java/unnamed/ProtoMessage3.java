/*
 * Defines a generated lite message class holding a bit field, a list field and a description
 * string. Its default instance is created and registered with GeneratedMessageLite at class load.
 * Builder, instance and metadata requests go through dynamicMethod, which switches on its int
 * argument.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite<ProtoMessage3, ConfigBuilder> implements MessageOrBuilder
{
    /**
     * Assigned and registered in the static block before any other code can read it.
     */
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoList fields;
    private String description;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE = new ProtoMessage3());
    }
    
    public ProtoMessage3() {
        // A fresh instance starts with the shared empty list and an empty description rather than
        // nulls.
        this.fields = ObjectArrayList.EMPTY;
        this.description = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The switch is on n - 1. For example, n = 1 returns the byte 1, n = 4 returns a new
        // instance, n = 5 returns a new ConfigBuilder and n = 6 returns the default instance. Any
        // value outside 1 to 6 returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ConfigBuilder();
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 2: {
                // The message info is built around the default instance and references
                // DetectionOptionsMessage.
                return new RawMessageInfo(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", DetectionOptionsMessage.class, "" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return ProtoMessage3.DEFAULT_INSTANCE;
            }
        }
    }
    
    public static ProtoMessage3 getDefaultInstance() {
        return ProtoMessage3.DEFAULT_INSTANCE;
    }
}
