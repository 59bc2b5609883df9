package unnamed;

import org.json.JSONObject;

/**
 * The endpoints and credentials of an environment: the licence server's authorization, validation
 * and usage-count endpoints with the credentials for the authorization call.
 */
public class EnvironmentModel {
    public final String licenseAuthUsername;
    public final String licenseAuthApiKey;
    public final String authorizationUrl;
    public final String validateLicenseUrl;
    public final String updateCountUrl;
    /**
     * Where selfies go for the passive liveness verdict; optional.
     */
    public String livenessUrl;

    public EnvironmentModel(String licenseAuthUsername, String licenseAuthApiKey, String authorizationUrl, String validateLicenseUrl, String updateCountUrl) {
        this.licenseAuthUsername = licenseAuthUsername;
        this.licenseAuthApiKey = licenseAuthApiKey;
        this.authorizationUrl = authorizationUrl;
        this.validateLicenseUrl = validateLicenseUrl;
        this.updateCountUrl = updateCountUrl;
    }

    /**
     * Every key is required; environment data that lacks one gives null.
     */
    public static EnvironmentModel fromResponse(JSONObject data) {
        if (!data.has("LicenseAuthUsername") || !data.has("LicenseAuthAPIKey") || !data.has("AuthorizationURL")
                || !data.has("ValidateLicenseURL") || !data.has("UpdateCountURL")) {
            return null;
        }

        EnvironmentModel model = new EnvironmentModel(
                data.optString("LicenseAuthUsername"),
                data.optString("LicenseAuthAPIKey"),
                data.optString("AuthorizationURL"),
                data.optString("ValidateLicenseURL"),
                data.optString("UpdateCountURL"));
        model.livenessUrl = data.optString("LivenessURL", null);
        return model;
    }
}
