package unnamed;

import java.io.File;

/**
 * File listener that collects files
 */
public final class FileCollector implements FileListener {

    /**
     * The file state that this collector updates
     */
    public final FileState state;

    /**
     * Initializes the collector
     *
     * @param state the file state that this collector updates
     */
    public FileCollector(FileState state) {
        this.state = state;
    }

    @Override
    public final void onFileAdded(FileEvent event, File file, boolean valid) {
        state.files.add(file);
        if (!valid) {
            state.allValid.set(false);
        }
    }
}
