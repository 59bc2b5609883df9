package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList items = null;
        int start = ViewExtensions.readHeader(parcel);
        String resultId = null;
        while (parcel.dataPosition() < start) {
            int param = parcel.readInt();
            switch ((char) param) {
                case '\u0001':
                    resultId = ViewExtensions.readString(parcel, param);
                    break;
                case '\u0002':
                    items = ViewExtensions.readTypedList(parcel, param, NamedItem.CREATOR);
                    break;
                default:
                    ViewExtensions.skipUnknownField(parcel, param);
                    break;
            }
        }
        ViewExtensions.finishHeader(parcel, start);
        return new NamedItemList(resultId, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NamedItemList[size];
    }
}
