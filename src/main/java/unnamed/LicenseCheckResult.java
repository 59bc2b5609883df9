package unnamed;

import java.io.File;

/**
 * The local licence record: status flag ("1" passed, "0" failed), licence key (the organisation
 * ID) and the last error message. A record whose status is "0" is blocked.
 */
public final class LicenseCheckResult {
    public final File file;
    public final boolean blocked;
    public final String licenseKey;
    public final String errorMessage;

    public LicenseCheckResult(File file, boolean blocked, String licenseKey, String errorMessage) {
        this.file = file;
        this.blocked = blocked;
        this.licenseKey = licenseKey;
        this.errorMessage = errorMessage;
    }

    public static LicenseCheckResult from(String[] lines, File file) {
        return new LicenseCheckResult(file, "0".equals(line(lines, 0)), line(lines, 1), line(lines, 2));
    }

    private static String line(String[] lines, int index) {
        return index < lines.length ? lines[index] : "";
    }
}
