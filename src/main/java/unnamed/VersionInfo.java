/*
 * A Parcelable record of four ints and a long timestamp, written in a header-and-field layout and
 * rebuilt through VersionInfoCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;
    public final long timestamp;

    public VersionInfo(int major, int minor, int patch, int build, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader opens a block, and endHeader below must close it after every field has been
        // written.
        int headerStart = ViewExtensions.beginHeader(parcel, 20293);
        int i2 = this.major;
        // Each field is written as a fixed header int followed by its value, in the order major,
        // minor, patch, build, timestamp; changing a header or the order changes the written
        // format.
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        int i3 = this.minor;
        parcel.writeInt(262146);
        parcel.writeInt(i3);
        int i4 = this.patch;
        parcel.writeInt(262147);
        parcel.writeInt(i4);
        int i5 = this.build;
        parcel.writeInt(262148);
        parcel.writeInt(i5);
        long j = this.timestamp;
        // The timestamp uses a different header from the int fields and is written with writeLong.
        parcel.writeInt(524293);
        parcel.writeLong(j);
        ViewExtensions.endHeader(parcel, headerStart);
    }
}
