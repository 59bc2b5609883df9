package unnamed;

public final class TimestampBuilder extends GeneratedBuilder<TimestampMessage, TimestampBuilder> implements MessageBuilderMarker {
    public TimestampBuilder() {
        super(TimestampMessage.getDefaultInstance());
    }

    public final TimestampBuilder setTimestamp(long j) {
        // Once built, copyOnWrite runs before the first change. Clearing the flag lets later
        // setters skip the copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TimestampMessage.setTimestampValue(this.instance, j);
        return this;
    }

    public final TimestampBuilder setName(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TimestampMessage.setNameValue(this.instance, str);
        return this;
    }

    public final TimestampBuilder setDuration(long j) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TimestampMessage.setDurationValue(this.instance, j);
        return this;
    }

    /**
     * The argument only selects this overload and is never read.
     */
    public TimestampBuilder(BuilderAccess unused) {
        this();
    }
}
