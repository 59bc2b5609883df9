/*
 * Base for a multimap whose key-set and map views are built the first time they are asked for and
 * then cached in transient fields. equals, hashCode and toString all go through the map view.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class MultimapView implements GroupedMap {
    @CheckForNull
    public transient Set keySet;
    @CheckForNull
    public transient Map asMap;

    @Override
    public final Set createKeySet() {
        Set set = this.keySet;
        if (set == null) {
            // this is cast to zzbe, so a subclass of any other type throws ClassCastException
            // here.
            zzbe multimap = (zzbe) this;
            return this.keySet = new KeySetView(multimap, multimap.c);
        }
        return set;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Any GroupedMap with an equal map view is equal, regardless of its concrete class.
        if (!(obj instanceof GroupedMap)) {
            return false;
        }
        return createAsMap().equals(((GroupedMap) obj).createAsMap());
    }

    @Override
    public final Map createAsMap() {
        Map map = this.asMap;
        if (map == null) {
            zzbe multimap = (zzbe) this;
            return this.asMap = new AsMapView(multimap, multimap.c);
        }
        return map;
    }

    @Override
    public final int hashCode() {
        return createAsMap().hashCode();
    }

    @Override
    public final String toString() {
        // toString requires the map view to be an AsMapView and prints its backing map.
        return ((AsMapView) createAsMap()).backingMap.toString();
    }
}
