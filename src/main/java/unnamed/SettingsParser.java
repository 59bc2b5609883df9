/*
 * Chooses a settings parser by the version number in the JSON and runs it with the shared cache
 * client.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
    public final CacheClient cacheClient;

    public SettingsParser(final CacheClient cacheClient) {
        this.cacheClient = cacheClient;
    }

    public CompositeRecord parseSettings(final JSONObject jsonObject) throws JSONException {
        // Only version 3 uses SettingsV3Parser; 2, 4 or any other integer goes to
        // ModernSettingsParser. A missing or non-integer settings_version throws JSONException.
        return (jsonObject.getInt("settings_version") != 3 ? new ModernSettingsParser() : new SettingsV3Parser()).parse(this.cacheClient, jsonObject);
    }
}
