/*
 * Shared filename filter that accepts a file when its name starts with "event", case-sensitively:
 * "event0001" passes, while "Event0001" and "session1" do not. The directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE;

    static {
        INSTANCE = new EventFileFilter();
    }

    @Override
    public final boolean accept(File file, String name) {
        Charset charset = ReportPersistence.CHARSET;
        return name.startsWith("event");
    }
}
