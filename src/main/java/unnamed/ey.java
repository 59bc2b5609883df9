/*
 * Key-value store for saved state. set type-checks each non-null value, then passes it to the j
 * method of a liveDataSources entry for that key, or else puts it in the values map. stateProvider
 * builds a Bundle snapshot: it first writes every registered u20.b provider's bundle back through
 * set, then stores all keys and values as two lists with matching positions.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ey {
    /**
     * The primitive TYPE entries match no object, because isInstance is false for primitive
     * classes. Boxed numbers, booleans and characters pass through Serializable instead.
     */
    public static final Class[] supportedTypes = {Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class};
    public final Map<String, zx> liveDataSources;
    public final Map<String, u20.b> savedStateProviders;
    public final u20.b stateProvider;
    public final Map<String, Object> values;

    /**
     * The map is copied, so later changes to the caller's map do not reach this store.
     */
    public ey(Map<String, Object> map) {
        this.savedStateProviders = new HashMap();
        this.liveDataSources = new HashMap();
        this.stateProvider = new u20.b() {
            @Override
            public Bundle a() {
                // A copy of the provider map is iterated, so changes to savedStateProviders during
                // a provider call do not break the loop.
                for (Map.Entry entry : new HashMap<>(ey.this.savedStateProviders).entrySet()) {
                    // Provider bundles go through set, so they are type-checked and routed to a
                    // liveDataSources entry when one exists for that key.
                    ey.this.set((String) entry.getKey(), ((u20.b) entry.getValue()).a());
                }
                Set<String> keySet = ey.this.values.keySet();
                // Both lists are filled in one pass over the key set, so position n in the keys
                // list matches position n in the values list.
                ArrayList arrayList = new ArrayList(keySet.size());
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                for (String next : keySet) {
                    arrayList.add(next);
                    arrayList2.add(ey.this.values.get(next));
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("keys", arrayList);
                bundle.putParcelableArrayList("values", arrayList2);
                return bundle;
            }
        };
        this.values = new HashMap(map);
    }

    /**
     * Same setup as the map constructor, but the store starts empty.
     */
    public ey() {
        this.savedStateProviders = new HashMap();
        this.liveDataSources = new HashMap();
        this.stateProvider = new u20.b() {
            @Override
            public Bundle a() {
                for (Map.Entry entry : new HashMap<>(ey.this.savedStateProviders).entrySet()) {
                    ey.this.set((String) entry.getKey(), ((u20.b) entry.getValue()).a());
                }
                Set<String> keySet = ey.this.values.keySet();
                ArrayList arrayList = new ArrayList(keySet.size());
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                for (String next : keySet) {
                    arrayList.add(next);
                    arrayList2.add(ey.this.values.get(next));
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("keys", arrayList);
                bundle.putParcelableArrayList("values", arrayList2);
                return bundle;
            }
        };
        this.values = new HashMap();
    }

    /**
     * Reads only the values map, so a value handed to a liveDataSources entry is not returned
     * here. The cast is unchecked, so a wrong T fails later at the caller, and a missing key gives
     * null.
     */
    public <T> T get(String str) {
        return (T) this.values.get(str);
    }

    public <T> void set(String str, T t) {
        // null skips the type check and is always accepted.
        if (t != null) {
            boolean z = false;
            Class[] clsArr = supportedTypes;
            int length = clsArr.length;
            int i = 0;
            while (true) {
                // The scan stops at the first matching type.
                if (i >= length) {
                    break;
                } else if (clsArr[i].isInstance(t)) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            }
            // For example, a plain Object instance matches none of the types and throws, while a
            // String matches String.class.
            if (!z) {
                throw new IllegalArgumentException(StringUtils.builder("Can't put value with type ").append(t.getClass())
                        .append(" into saved state").toString());
            }
        }
        // A key with a liveDataSources entry has its value passed to that entry's j method and
        // never stored in values.
        zx liveData = this.liveDataSources.get(str);
        if (liveData != null) {
            liveData.j(t);
        } else {
            this.values.put(str, t);
        }
    }
}
