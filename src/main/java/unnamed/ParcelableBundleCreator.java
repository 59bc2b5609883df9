/*
 * Reads a header-framed object from a parcel, keeps the Bundle from field 2, skips every other
 * field and wraps the result in a BundleWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBundleCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ViewExtensions.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, so a header of 0x00080002 counts as field 2. If
            // field 2 appears more than once the last one wins, and if it is absent the wrapper
            // gets null.
            if (((char) readInt) != 2) {
                ViewExtensions.skipUnknownField(parcel, readInt);
            } else {
                bundle = ViewExtensions.createBundle(parcel, readInt);
            }
        }
        ViewExtensions.ensureAtEnd(parcel, end);
        return new BundleWrapper(bundle);
    }

    @Override
    public Object[] newArray(int i) {
        return new BundleWrapper[i];
    }
}
