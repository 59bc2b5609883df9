package unnamed;

/**
 * Keeps the alias (username or mobile number) of the last user who logged in, in the encrypted
 * preferences, so that the next start goes straight to login.
 */
public class AliasStorage {
    private static final String ALIAS_KEY = "USER_ALIAS";

    private final EncryptedPreferences preferences;

    public AliasStorage(EncryptedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getAlias() {
        return preferences.getString(ALIAS_KEY, "");
    }

    public void setAlias(String alias) {
        preferences.putString(ALIAS_KEY, alias);
    }

    public void saveAlias(String alias) {
        setAlias(alias);
    }

    public void clearAlias() {
        setAlias("");
    }
}
