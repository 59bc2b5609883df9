/*
 * Names a marker file inside a FileStore directory and creates it on demand.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class MarkerFile {
    public final String name;
    public final FileStore directory;

    public MarkerFile(String name, FileStore directory) {
        this.name = name;
        this.directory = directory;
    }

    /**
     * True only when this call created the file. An existing file gives false, and an IOException
     * is logged and also gives false.
     */
    public boolean createMarker() {
        try {
            return this.getMarkerFile().createNewFile();
        } catch (IOException e) {
            CrashlyticsLogger.DEFAULT.error(StringUtils.newBuilder("Error creating marker: ").append(this.name).toString(), e);
            return false;
        }
    }

    public final File getMarkerFile() {
        return new File(this.directory.getDirectory(), this.name);
    }
}
