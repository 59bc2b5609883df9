/*
 * Immutable pair of a w07 report and a session id, both required to be non-null. It compares equal
 * to any ScanItem whose getSource and getText return equal values.
 */
package unnamed;

public final class SessionReport extends ScanItem {
    public final w07 report;
    public final String sessionId;

    public SessionReport(w07 report, String str) {
        // The report is checked first, so when both arguments are null the exception names the
        // report.
        if (report != null) {
            this.report = report;
            if (str != null) {
                this.sessionId = str;
                return;
            }
            throw new NullPointerException("Null sessionId");
        }
        throw new NullPointerException("Null report");
    }

    @Override
    public w07 getSource() {
        return this.report;
    }

    @Override
    public String getText() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Comparison goes through the ScanItem getters, not the fields, so other ScanItem
        // implementations can be equal to this one.
        if (obj instanceof ScanItem) {
            ScanItem other = (ScanItem) obj;
            if (!this.report.equals(other.getSource()) || !this.sessionId.equals(other.getText())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the multiplier 1000003. Equal report and session id always
        // give the same code, in line with equals.
        return ((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder r = StringUtils.builder("CrashlyticsReportWithSessionId{report=");
        r.append(this.report);
        r.append(", sessionId=");
        return StringUtils.finish(r, this.sessionId, "}");
    }
}
