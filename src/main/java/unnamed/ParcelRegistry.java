/*
 * Registers a callback that receives Parcel data under a string key.
 */
package unnamed;

import android.os.Parcel;

public interface ParcelRegistry extends BaseInterface {
    void register(String s, ParcelCallback<Parcel> callback);
}
