/*
 * Parcelable record of one session event: ids, a name, an origin, a timestamp, a duration, a
 * sequence number, an enabled flag, a label and three payloads. writeToParcel writes each field
 * under its own field id, from 2 to 12, inside one object header. The copy constructor copies
 * references, so a copy and its original share the same origin and payload objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionRecord> CREATOR = new SessionRecordCreator();
    public String sessionId;
    public String name;
    public EventOrigin source;
    public long timestampMs;
    public boolean enabled;
    public String label;
    public final EventPayload primaryData;
    public long durationMs;
    public EventPayload secondaryData;
    public final long sequenceNumber;
    public final EventPayload tertiaryData;

    public SessionRecord(SessionRecord other) {
        this.sessionId = other.sessionId;
        this.name = other.name;
        this.source = other.source;
        this.timestampMs = other.timestampMs;
        this.enabled = other.enabled;
        this.label = other.label;
        this.primaryData = other.primaryData;
        this.durationMs = other.durationMs;
        this.secondaryData = other.secondaryData;
        this.sequenceNumber = other.sequenceNumber;
        this.tertiaryData = other.tertiaryData;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // p marks where the object header begins. It is passed to finishObjectHeader after the
        // last field, so every field write must come between these two calls.
        int p = ViewExtensions.beginObjectHeader(out, 20293);
        // The field ids and their order must match what the reading side expects. Adding a field
        // means giving it a new id, not reusing one.
        ViewExtensions.writeString(out, 2, this.sessionId, false);
        ViewExtensions.writeString(out, 3, this.name, false);
        ViewExtensions.writeParcelable(out, 4, this.source, flags, false);
        long j = this.timestampMs;
        // Fixed-width fields write their own int header and then the raw value, instead of going
        // through a helper.
        out.writeInt(524293);
        out.writeLong(j);
        // The boolean is written as a full int, 1 for true and 0 for false.
        boolean z = this.enabled;
        out.writeInt(262150);
        out.writeInt(z ? 1 : 0);
        ViewExtensions.writeString(out, 7, this.label, false);
        ViewExtensions.writeParcelable(out, 8, this.primaryData, flags, false);
        long j2 = this.durationMs;
        out.writeInt(524297);
        out.writeLong(j2);
        ViewExtensions.writeParcelable(out, 10, this.secondaryData, flags, false);
        long j3 = this.sequenceNumber;
        out.writeInt(524299);
        out.writeLong(j3);
        ViewExtensions.writeParcelable(out, 12, this.tertiaryData, flags, false);
        ViewExtensions.finishObjectHeader(out, p);
    }

    public SessionRecord(String sessionId, String name, EventOrigin source, long timestampMs, boolean enabled, String label, EventPayload primaryData, long durationMs, EventPayload secondaryData, long sequenceNumber, EventPayload tertiaryData) {
        this.sessionId = sessionId;
        this.name = name;
        this.source = source;
        this.timestampMs = timestampMs;
        this.enabled = enabled;
        this.label = label;
        this.primaryData = primaryData;
        this.durationMs = durationMs;
        this.secondaryData = secondaryData;
        this.sequenceNumber = sequenceNumber;
        this.tertiaryData = tertiaryData;
    }
}
