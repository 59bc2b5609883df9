package unnamed;

import android.content.Context;

import com.evnefen.environment.exceptions.EnvironmentException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an environment key that is given as plain JSON. A key in any other form cannot be read
 * here and fails.
 */
public class EnvironmentDataLoader {

    public JSONObject load(String environmentKey, Context context) throws EnvironmentException {
        if (environmentKey == null || environmentKey.trim().isEmpty()) {
            throw new EnvironmentException("No environment key given.");
        }

        try {
            return new JSONObject(environmentKey);
        } catch (JSONException e) {
            throw new EnvironmentException("Environment key could not be read.");
        }
    }
}
