/*
 * Rebuilds a ParcelableFieldGroup from a tagged parcel. Each field is a header int followed by
 * data, and fields may appear in any order up to the end position read from the object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResultCreator implements Parcelable.Creator<ParcelableFieldGroup> {
    @Override
    public final ParcelableFieldGroup createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = ViewExtensions.validateObjectHeader(parcel);
        ParcelableElement[] elements = null;
        ParcelableRegion region = null;
        ParcelableRegion region2 = null;
        ParcelableRegion region3 = null;
        String str = null;
        String str2 = null;
        // Fields that are absent from the parcel keep these defaults: null, 0.0f, 0 and false.
        float f = 0.0f;
        int i = 0;
        boolean z = false;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. For example,
            // header 0x00040007 gives id 7, which is read as the float. The full header is still
            // passed to each reader.
            switch ((char) readInt) {
                // Id 1 has no case here, so it goes to skipUnknownField. When an id repeats, the
                // last value read wins.
                case 2:
                    elements = ViewExtensions.createTypedArray(parcel, readInt, ParcelableElement.CREATOR);
                    break;
                case 3:
                    region = ViewExtensions.createParcelable(parcel, readInt, ParcelableRegion.CREATOR);
                    break;
                case 4:
                    region2 = ViewExtensions.createParcelable(parcel, readInt, ParcelableRegion.CREATOR);
                    break;
                case 5:
                    region3 = ViewExtensions.createParcelable(parcel, readInt, ParcelableRegion.CREATOR);
                    break;
                case 6:
                    str = ViewExtensions.createString(parcel, readInt);
                    break;
                case 7:
                    f = ViewExtensions.readFloat(parcel, readInt);
                    break;
                case 8:
                    str2 = ViewExtensions.createString(parcel, readInt);
                    break;
                case 9:
                    i = ViewExtensions.readInt(parcel, readInt);
                    break;
                case 10:
                    z = ViewExtensions.readBoolean(parcel, readInt);
                    break;
                case 11:
                    i2 = ViewExtensions.readInt(parcel, readInt);
                    break;
                case 12:
                    i3 = ViewExtensions.readInt(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so the fields this method
                    // knows about are still read.
                    ViewExtensions.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ViewExtensions.ensureAtEnd(parcel, end);
        return new ParcelableFieldGroup(elements, region, region2, region3, str, f, str2, i, z, i2, i3);
    }

    @Override
    public final ParcelableFieldGroup[] newArray(int i) {
        return new ParcelableFieldGroup[i];
    }
}
