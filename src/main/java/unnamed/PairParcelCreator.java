/*
 * Rebuilds a Pair from a parcel laid out as a header followed by tagged fields, and creates Pair
 * arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the position where this object's data ends. The loop reads field
        // headers until that point, and ensureAtEnd checks the parcel stopped there.
        int step = ViewExtensions.validateHeader(parcel);
        String key = null;
        String value = null;
        while (parcel.dataPosition() < step) {
            int params = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id, so 0x00050003 gives 3,
            // which is the value. Ids 2 and 3 fill key and value, other ids are skipped, and an
            // absent field stays null.
            switch ((char) params) {
                case 2:
                    key = ViewExtensions.readString(parcel, params);
                    break;
                case 3:
                    value = ViewExtensions.readString(parcel, params);
                    break;
                default:
                    ViewExtensions.skipField(parcel, params);
                    break;
            }
        }
        ViewExtensions.ensureAtEnd(parcel, step);
        return new Pair(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Pair[size];
    }
}
