/*
 * Detector contract in which process returns a Pair, and both process and isAvailable may throw
 * MlKitException.
 */
package unnamed;

import android.util.Pair;

import com.google.mlkit.common.MlKitException;

public interface TaskDetector {
    Pair process(DetectorInput detectorInput) throws MlKitException;

    void close();

    boolean isAvailable() throws MlKitException;
}
