/*
 * Wraps an Android Bundle so it can be parceled, read by key and iterated through
 * BundleValueIterator. The getters query the wrapped bundle directly. toBundle and writeToParcel
 * work on a copy, which is written as field 2 inside the object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleValue extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<BundleValue> CREATOR = new BundleCreator();
    public final Bundle bundle;

    public BundleValue(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle toBundle() {
        // Bundle's copy constructor copies the mappings, so adding or removing keys in the
        // returned bundle leaves this wrapper's bundle unchanged.
        return new Bundle(this.bundle);
    }

    public final Object getValue(String key) {
        return this.bundle.get(key);
    }

    /**
     * Both numeric getters read the fixed key "value". A missing key gives 0 rather than null.
     */
    public final Long getLongValue() {
        return Long.valueOf(this.bundle.getLong("value"));
    }

    public final Double getDoubleValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleValueIterator(this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = CommonUtils.beginObjectHeader(dest, 20293);
        CommonUtils.writeBundle(dest, 2, toBundle(), false);
        CommonUtils.finishObjectHeader(dest, headerStart);
    }
}
