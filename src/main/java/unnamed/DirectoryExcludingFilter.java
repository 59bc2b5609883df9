/*
 * File filter that accepts only directories whose name differs from the excluded name; plain files
 * are always rejected, and the name match is exact and case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryExcludingFilter implements FileFilter {
    public final String excludedName;

    public DirectoryExcludingFilter(String excludedName) {
        this.excludedName = excludedName;
    }

    public final boolean accept(File file) {
        String excludedName = this.excludedName;
        return file.isDirectory() && !file.getName().equals(excludedName);
    }
}
