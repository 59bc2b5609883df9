package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = ViewExtensions.readHeader(parcel);
        Bundle extras = null;
        while (parcel.dataPosition() < start) {
            int param = parcel.readInt();
            switch ((char) param) {
                case '\u0002':
                    extras = ViewExtensions.readBundle(parcel, param);
                    break;
                default:
                    ViewExtensions.skipUnknownField(parcel, param);
                    break;
            }
        }
        ViewExtensions.finishHeader(parcel, start);
        return new BundleValue(extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleValue[size];
    }
}
