package unnamed;

import com.evnefen.licensing.models.networkingModels.AuthResponseModel;

/**
 * After the licence server has issued a token, validates the licence key with it on a new thread.
 */
public final class AuthSuccessListener implements AuthCallbacks.SuccessListener {
    public final LicenseManager manager;
    public final String licenseKey;

    public AuthSuccessListener(LicenseManager manager, String licenseKey) {
        this.manager = manager;
        this.licenseKey = licenseKey;
    }

    @Override
    public final void onSuccess(AuthResponseModel authResponse) {
        LicenseValidationClient client = new LicenseValidationClient();
        client.resultListener = new DelegatingListener(manager);
        client.errorListener = new VoidLicenseCallback(manager);
        new Thread(new LicenseValidateTask(client, licenseKey, authResponse.getAuthToken())).start();
    }
}
