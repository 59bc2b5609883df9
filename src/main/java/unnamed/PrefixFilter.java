/*
 * Accepts file names that begin with the stored prefix, compared case-sensitively, whatever
 * directory is passed in.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override public final boolean accept(final File ignoredDir, final String name) {
        return name.startsWith(prefix);
    }
}
