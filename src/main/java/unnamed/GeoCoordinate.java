/*
 * Immutable latitude and longitude pair that writes itself into a Parcel between ViewExtensions
 * object-header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoCoordinate extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GeoCoordinate> CREATOR = new GeoCoordinateCreator();
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Latitude is written before longitude, each as an int field header followed by the
        // double. The start position returned here is handed to finishObjectHeader to close the
        // object.
        int headerStart = ViewExtensions.beginObjectHeader(parcel, 0x4F45);
        double value = this.latitude;
        parcel.writeInt(0x80001);
        parcel.writeDouble(value);
        value = this.longitude;
        parcel.writeInt(0x80002);
        parcel.writeDouble(value);
        ViewExtensions.finishObjectHeader(parcel, headerStart);
    }
}
