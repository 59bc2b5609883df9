/*
 * Parcelable creator for ParcelableMarker. It reads the object header to find the end position,
 * skips every field up to it, calls ensureAtEnd with that position and returns a fresh marker
 * holding no field data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableMarker[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ViewExtensions.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ViewExtensions.skipUnknownField(parcel, parcel.readInt());
        }
        ViewExtensions.ensureAtEnd(parcel, end);
        return new ParcelableMarker();
    }
}
