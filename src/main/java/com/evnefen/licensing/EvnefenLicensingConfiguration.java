/*
 * Holds a licence string together with the credentials and the three endpoints of the licence
 * server. The Builder's constructor takes the licence, and chained setters add the rest; build()
 * copies the Builder's fields into a new configuration. EvnefenLicensing keeps one configuration,
 * reads its licence through getLicense() and parses it with LicensingModel.fromJson, and
 * validateLicense fails at once when that parse gives null.
 */
package com.evnefen.licensing;

import androidx.annotation.Keep;

/**
 * The licence string and the licence server's endpoints and credentials, as the environment data
 * supplies them.
 */
@Keep
public class EvnefenLicensingConfiguration {
    /**
     * The fields are public and can be reassigned after build(), and each getter returns whatever
     * value the field holds at that moment.
     */
    public String license;
    public String licenseAuthUsername;
    public String licenseAuthAPIKey;
    public String authorizationURL;
    public String validateLicenseURL;
    public String updateCountURL;

    /**
     * Only build() can call this constructor. Because it copies the fields, setters called on the
     * Builder after build() do not reach configurations that were already built.
     */
    private EvnefenLicensingConfiguration(Builder builder) {
        this.license = builder.license;
        this.licenseAuthUsername = builder.licenseAuthUsername;
        this.licenseAuthAPIKey = builder.licenseAuthAPIKey;
        this.authorizationURL = builder.authorizationURL;
        this.validateLicenseURL = builder.validateLicenseURL;
        this.updateCountURL = builder.updateCountURL;
    }

    public String getLicense() {
        return license;
    }

    public String getLicenseAuthUsername() {
        return licenseAuthUsername;
    }

    public String getLicenseAuthAPIKey() {
        return licenseAuthAPIKey;
    }

    public String getAuthorizationURL() {
        return authorizationURL;
    }

    public String getValidateLicenseURL() {
        return validateLicenseURL;
    }

    public String getUpdateCountURL() {
        return updateCountURL;
    }

    @Keep
    public static class Builder {
        public String license;
        public String licenseAuthUsername;
        public String licenseAuthAPIKey;
        public String authorizationURL;
        public String validateLicenseURL;
        public String updateCountURL;

        /**
         * The licence is the only constructor argument, so the other five values stay null until
         * their setters run.
         */
        public Builder(String license) {
            this.license = license;
        }

        /**
         * Each call returns a new configuration, so one Builder can produce several configurations
         * with the same values.
         */
        public EvnefenLicensingConfiguration build() {
            return new EvnefenLicensingConfiguration(this);
        }

        public Builder setLicenseAuthUsername(String licenseAuthUsername) {
            this.licenseAuthUsername = licenseAuthUsername;
            return this;
        }

        public Builder setLicenseAuthAPIKey(String licenseAuthAPIKey) {
            this.licenseAuthAPIKey = licenseAuthAPIKey;
            return this;
        }

        public Builder setAuthorizationURL(String authorizationURL) {
            this.authorizationURL = authorizationURL;
            return this;
        }

        public Builder setValidateLicenseURL(String validateLicenseURL) {
            this.validateLicenseURL = validateLicenseURL;
            return this;
        }

        public Builder setUpdateCountURL(String updateCountURL) {
            this.updateCountURL = updateCountURL;
            return this;
        }
    }
}
