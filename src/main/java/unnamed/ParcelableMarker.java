/*
 * A parcelable with no fields: writeToParcel opens an object header and closes it at once, writing
 * no field data. CREATOR is a ResultCreator2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMarker extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableMarker> CREATOR = new ResultCreator2();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ViewExtensions.finishObjectHeader(parcel, ViewExtensions.beginObjectHeader(parcel, 20293));
    }
}
