/*
 * Parcelable pair of a label and a list, written as field 1 and field 2 inside one object header.
 * The reading creator must match those field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class NamedItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedItemList> CREATOR = new ListResultCreator();
    public final String label;

    public final List items;

    public NamedItemList(String str, List list) {
        this.label = str;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position must be passed to finishObjectHeader after the fields, so
        // the object's size can be completed.
        int header = ViewExtensions.beginObjectHeader(dest, 20293);
        ViewExtensions.writeString(dest, 1, this.label, false);
        ViewExtensions.writeList(dest, 2, this.items, false);
        ViewExtensions.finishObjectHeader(dest, header);
    }
}
