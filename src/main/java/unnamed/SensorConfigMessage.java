/*
 * Extendable lite protobuf message that carries a sensor mode, several float and long values, and
 * three FieldList fields. Its default instance is registered when the class loads, and the runtime
 * reaches it through dispatchMethod.
 */
package unnamed;

public final class SensorConfigMessage extends ExtendableMessageLite implements MessageOrBuilder {
    private static final SensorConfigMessage defaultInstance = new SensorConfigMessage();
    private int bitField0;
    private SensorModeMessage sensorMode;
    private float stepValue;
    private float minValue;
    private float maxValue;
    private float offsetValue;
    private float gainValue;
    private long intervalNanos;
    private long firstTimestamp;
    private long lastTimestamp;
    private float ratio;
    /**
     * Starts at 2 and becomes 0 or 1 only when a call reaches the default branch of
     * dispatchMethod.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * All three lists start as the same shared empty list instance.
     */
    private FieldList nameField = ObjectArrayList.EMPTY;
    private FieldList nameList = nameField;
    private FieldList labelList = nameList;

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                // Code 1 returns the stored flag, which stays 2 until a default-branch call sets
                // it.
                return memoizedIsInitialized;
            case 3:
                Object[] fieldInfo = new Object[]{"", "", "", ProtoMessageLiteDefaults.class, "", "", "", "", "",
                        ProtoMessage.class, "", MessageLiteImpl.class, "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", fieldInfo);
            case 4:
                return new SensorConfigMessage();
            case 5:
                return new SensorConfigBuilder();
            case 6:
                return defaultInstance;
            default:
                // Any code without its own case stores 1 when arg0 is non-null and 0 when it is
                // null, then returns null.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static SensorConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
