/*
 * Caches one string preference under a fixed key, reading it lazily on the first getValue and
 * writing through on setValue.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceString {

    public boolean loaded;

    public String value;

    public final PreferenceStore store;
    public final String key;

    public PreferenceString(PreferenceStore store, String key) {

        this.store = store;
        ViewExtensions.requireNotNull(key);
        this.key = key;
    }

    public final String getValue() {
        // Only the first call reads storage; a missing key is cached as null and not read again.
        if (!this.loaded) {
            this.loaded = true;
            this.value = store.getSharedPreferences().getString(key, null);
        }

        return this.value;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor editor = store.getSharedPreferences().edit();
        editor.putString(key, value);
        editor.apply();
        // setValue does not set loaded, so a getValue before any load still rereads the key, which
        // apply has already updated in memory.
        this.value = value;
    }
}
