package unnamed;

import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus;

/**
 * The customer's verification status as the screens read and write it, kept by
 * CustomerVerificationProvider in the encrypted preferences.
 */
public class CustomerVerificationStorage {
    private final CustomerVerificationProvider provider;

    public CustomerVerificationStorage(EncryptedPreferences securePrefs) {
        provider = new CustomerVerificationProvider(securePrefs);
    }

    public CustomerVerificationStatus getStatus() {
        return provider.getStatus();
    }

    public void setStatus(CustomerVerificationStatus status) {
        provider.setStatus(status);
    }

    public void saveStatus(CustomerVerificationStatus status) {
        setStatus(status);
    }
}
