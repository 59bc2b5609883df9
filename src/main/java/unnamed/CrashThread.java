/*
 * Immutable value holding a crash report thread's name, importance and frames, with equality and
 * hashing built from those three values, so it can equal any ThreadInfo that exposes the same
 * ones.
 */
package unnamed;

public final class CrashThread extends CrashReport.Session.Event.Application.Execution.ThreadInfo {
    public final String name;
    public final int importance;
    public final ReportList<CrashReport.Session.Event.Application.Execution.ThreadInfo.Frame> frames;

    public CrashThread(String name, int importance, ReportList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public ReportList<CrashReport.Session.Event.Application.Execution.ThreadInfo.Frame> getFrames() {
        return frames;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Compares through the other object's getters, so any ThreadInfo implementation can match;
     * this.name and this.frames must be non-null or the comparison throws.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CrashReport.Session.Event.Application.Execution.ThreadInfo)) {
            return false;
        } else {
            CrashReport.Session.Event.Application.Execution.ThreadInfo that = (CrashReport.Session.Event.Application.Execution.ThreadInfo) obj;
            return this.name.equals(that.getName()) && this.importance == that.getImportance() && this.frames.equals(that.getFrames());
        }
    }

    /**
     * Folds the fields with multiply-by-1000003 then xor; for name hash 5, importance 2 and frames
     * hash 7 the result is ((1*1000003 ^ 5)*1000003 ^ 2)*1000003 ^ 7, with int overflow wrapping.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.importance;
        h *= 1000003;
        return h ^ this.frames.hashCode();
    }

    public String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
