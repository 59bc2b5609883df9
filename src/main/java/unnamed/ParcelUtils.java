/*
 * Writes an optional interface to a Parcel as a strong binder, using its binder when present and a
 * null binder otherwise, so the reader finds a slot either way.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {

    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeNullableInterface(Parcel parcel, IInterface delegate) {
        if (delegate != null) {
            parcel.writeStrongBinder(delegate.asBinder());
            return;
        }
        parcel.writeStrongBinder(null);
    }

}
