/*
 * Immutable value holder for an application's identity and build details, implementing the
 * ReportModel.Session.Application getters by returning fields set once in the constructor.
 * Equality is by value against any Application implementation, read through its getters. hashCode
 * combines the same seven fields, so any field added or removed must be changed in both methods
 * for equal objects to keep equal hashes. identifier and version are treated as required, while
 * the other five fields may be null.
 */
package unnamed;

public final class ApplicationModel extends ReportModel.Session.Application {
    /**
     * Must not be null, and neither may version: equals and hashCode call methods on both without
     * a null check, so a null would throw NullPointerException.
     */
    public final String identifier;
    public final String version;
    /**
     * This field and the four after it may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    public final String displayVersion;
    public final ReportModel.Session.Application.Organization organization;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationModel(String identifier, String version, String displayVersion, ReportModel.Session.Application.Organization organization, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.organization = organization;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public ReportModel.Session.Application.Organization getOrganization() {
        return this.organization;
    }

    @Override
    public String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Application implementation, not only this class, so an object of another
        // implementation holding the same seven values compares equal.
        if (!(obj instanceof ReportModel.Session.Application)) {
            return false;
        }
        ReportModel.Session.Application report = (ReportModel.Session.Application) obj;
        if (!this.identifier.equals(report.getIdentifier()) || !this.version.equals(report.getVersion()) || (this.displayVersion != null ? !this.displayVersion.equals(report.getDisplayVersion()) : report.getDisplayVersion() != null) || (this.organization != null ? !this.organization.equals(report.getOrganization()) : report.getOrganization() != null) || (this.installationUuid != null ? !this.installationUuid.equals(report.getInstallationUuid()) : report.getInstallationUuid() != null) || (this.developmentPlatform != null ? !this.developmentPlatform.equals(report.getDevelopmentPlatform()) : report.getDevelopmentPlatform() != null) || (this.developmentPlatformVersion != null ? !this.developmentPlatformVersion.equals(report.getDevelopmentPlatformVersion()) : report.getDevelopmentPlatformVersion() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order: start with identifier's hash XOR 1000003, then for
        // each next field multiply by 1000003 and XOR in its hash, letting int overflow wrap. With
        // identifier hash h1 and version hash h2, the value after two fields is ((h1 ^ 1000003) *
        // 1000003) ^ h2.
        return ((((((((((((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * 1000003) ^ (this.organization == null ? 0 : this.organization.hashCode())) * 1000003) ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003) ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003) ^ (this.developmentPlatformVersion == null ? 0 : this.developmentPlatformVersion.hashCode());
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "Application{identifier=" + this.identifier + ", version=" + this.version + ", displayVersion=" + this.displayVersion + ", organization=" + this.organization + ", installationUuid=" + this.installationUuid + ", developmentPlatform=" + this.developmentPlatform + ", developmentPlatformVersion=" + this.developmentPlatformVersion + "}";
    }
}
