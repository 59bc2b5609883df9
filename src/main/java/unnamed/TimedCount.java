/*
 * Message with an optional int count and an optional long timestamp in microseconds; bitField0_
 * records which fields are present. The single DEFAULT_INSTANCE is registered with
 * GeneratedMessage2 at class load, backs newBuilder, and is returned by dispatch. The static
 * setters change the given message in place.
 */
package unnamed;

public final class TimedCount extends GeneratedMessage2<TimedCount, TimedCountBuilder> implements MessageBuilderMarker {
    private static final TimedCount DEFAULT_INSTANCE = new TimedCount();
    /**
     * Bit 1 marks count and bit 2 marks timestampMicros. For example, after setCount alone the
     * field is 1, so hasTimestampMicros computes 1 & 2 == 0 and returns false.
     */
    private int bitField0_;
    private int count_;
    private long timestampMicros_;

    public final boolean hasCount() {
        return 1 == (1 & this.bitField0_);
    }

    /**
     * Returns 0 when count was never set, so use hasCount to tell an explicit zero apart.
     */
    public final int getCount() {
        return this.count_;
    }

    public final boolean hasTimestampMicros() {
        return 2 == (2 & this.bitField0_);
    }

    public final long getTimestampMicros() {
        return this.timestampMicros_;
    }

    static {
        GeneratedMessage2.registerDefaultInstance(TimedCount.class, DEFAULT_INSTANCE);
    }

    public static TimedCountBuilder newBuilder() {
        return (TimedCountBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Shifts the code to zero-based cases. For example, dispatch(4, …) reaches case 3 and
        // returns a new TimedCount, and dispatch(6, …) returns the default; codes outside 1 to 6
        // return null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = {"", "", ""};
                TimedCount defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objectArray);
            }
            case 3: {
                return new TimedCount();
            }
            case 4: {
                return new TimedCountBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }

        return null;
    }

    public static TimedCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(TimedCount message, int count) {
        message.bitField0_ |= 1;
        message.count_ = count;
    }

    public static void setTimestampMicros(TimedCount message, long timestampMicros) {
        message.bitField0_ |= 2;
        message.timestampMicros_ = timestampMicros;
    }
}
