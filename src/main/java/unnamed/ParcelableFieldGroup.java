/*
 * Immutable parcelable group made of items, three regions, two strings, a scale and integer and
 * flag values. writeToParcel opens an object header and writes the fields in a fixed numbered
 * order. It then passes the header position back to finishObjectHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFieldGroup extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableFieldGroup> CREATOR = new ScanResultCreator();

    public final ParcelItem[] items;

    public final ParcelRegion first;

    public final ParcelRegion second;

    public final ParcelRegion third;

    public final String title;

    public final float scale;

    public final String label;

    public final int kind;

    public final boolean enabled;

    public final int width;

    public final int height;

    public ParcelableFieldGroup(ParcelItem[] items, ParcelRegion first, ParcelRegion second, ParcelRegion third, String title, float scale, String label, int kind, boolean enabled, int width, int height) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
        this.title = title;
        this.scale = scale;
        this.label = label;
        this.kind = kind;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is needed at the end, so finishObjectHeader can complete the
        // header begun here.
        int p1 = ViewExtensions.beginObjectHeader(out, 20293);
        // Object and string fields go through helpers that take a field number. Here items are
        // field 2, the regions are fields 3 to 5, and title is field 6.
        ViewExtensions.writeTypedArray(out, 2, items, flags, false);
        ViewExtensions.writeParcelable(out, 3, first, flags, false);
        ViewExtensions.writeParcelable(out, 4, second, flags, false);
        ViewExtensions.writeParcelable(out, 5, third, flags, false);
        ViewExtensions.writeString(out, 6, title, false);
        float scale = this.scale;
        // scale, kind, enabled, width and height are written inline: one fixed header int, then
        // the raw value.
        out.writeInt(262151);
        out.writeFloat(scale);
        ViewExtensions.writeString(out, 8, label, false);
        int kind = this.kind;
        out.writeInt(262153);
        out.writeInt(kind);
        boolean enabled2 = this.enabled;
        out.writeInt(262154);
        // The boolean is stored as the int 1 for true and 0 for false.
        out.writeInt(enabled2 ? 1 : 0);
        int width = this.width;
        out.writeInt(262155);
        out.writeInt(width);
        int height = this.height;
        out.writeInt(262156);
        out.writeInt(height);
        // Must stay the final write, after every field, using the position returned by
        // beginObjectHeader.
        ViewExtensions.finishObjectHeader(out, p1);
    }
}
