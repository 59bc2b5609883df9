/*
 * Carries an id, a label, an image Uri and two LegacyParcelable values across a Parcel; the Parcel
 * constructor reads them back in the same order that writeToParcel writes them.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelPayload implements Parcelable
{
    public final String id;
    public final String label;
    public final Uri imageUri;
    public final LegacyParcelable primary;
    public final LegacyParcelable secondary;

    /**
     * CREATOR rebuilds instances through the Parcel constructor, and newArray returns an array of
     * n null slots.
     */
    public static final Creator<ParcelPayload> CREATOR = new Creator()
    {
        @Override
        public Object createFromParcel(final Parcel parcel) {
        return new ParcelPayload(parcel);
    }

        @Override
        public Object[] newArray(final int n) {
            return new ParcelPayload[n];
        }
    };

    public ParcelPayload(final Parcel parcel) {
        super();
        // Reads must stay in the order id, label, imageUri, primary, secondary; reordering either
        // side here or in writeToParcel misreads every later field.
        this.id = parcel.readString();
        this.label = parcel.readString();
        this.imageUri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
        this.primary = (LegacyParcelable)parcel.readParcelable(LegacyParcelable.class.getClassLoader());
        this.secondary = (LegacyParcelable)parcel.readParcelable(LegacyParcelable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        parcel.writeParcelable(this.imageUri, n);
        parcel.writeParcelable(this.primary, n);
        parcel.writeParcelable(this.secondary, n);
    }
}
