/*
 * Lite protobuf message holding a header and a minimum and maximum double. Its default instance is
 * registered when the class loads, and dynamicMethod serves that instance, new messages and
 * DoubleRangeMessageBuilder builders to the runtime.
 */
package unnamed;

public final class DoubleRangeMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DoubleRangeMessage DEFAULT_INSTANCE;
    private MessageHeader header_;
    private double maxValue_;
    private double minValue_;

    static {
        DoubleRangeMessage doubleRangeMessage = new DoubleRangeMessage();
        DEFAULT_INSTANCE = doubleRangeMessage;
        GeneratedMessageLite.registerDefaultInstance(DoubleRangeMessage.class, doubleRangeMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // For example, i = 5 gives i2 = 4, which returns a new builder. i = 2 gives 1, which no
        // branch handles, so it returns null like any value outside 1 and 3 to 6.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (i2 == 3) {
            return new DoubleRangeMessage();
        } else {
            if (i2 == 4) {
                return new DoubleRangeMessageBuilder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static DoubleRangeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
