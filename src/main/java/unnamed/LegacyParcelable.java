/*
 * Deprecated Parcelable base that carries one string label through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public abstract class LegacyParcelable implements Parcelable {
    public final String label;

    public LegacyParcelable(Parcel parcel) {
        this.label = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the constructor's single readString, because Parcel values are read back in
        // the order they were written.
        parcel.writeString(this.label);
    }
}
