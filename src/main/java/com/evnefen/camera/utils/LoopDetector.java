/*
 * Flags repeating camera frames by hashing them with CRC32 and remembering checksums as decimal
 * strings in a map, reached through a lazily created shared instance. Frames go in pairs: the
 * first of a pair is folded into the running CRC, and the second stores that CRC as a seen key and
 * resets it. On each call the current CRC is looked up before updating, and a hit clears the pair
 * and notifies every listener with true.
 */
package com.evnefen.camera.utils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class LoopDetector {


    public static LoopDetector instance;
    public Map<String, String> seenChecksums = new HashMap<>();
    public List<LoopListener> loopListeners = new ArrayList<>();
    public CRC32 crc = new CRC32();
    public List<byte[]> recentFrames = new ArrayList<>();

    @Keep
    public static LoopDetector getInstance() {
        if (instance == null) {
            instance = new LoopDetector();
        }
        return instance;
    }

    @Keep
    public void detect(byte[] data) {
        recentFrames.add(data);

        String crcString = Long.toString(crc.getValue());

        if (seenChecksums.containsKey(crcString)) {
            recentFrames.clear();
            for (LoopListener listener : loopListeners) {
                listener.onLoopDetected(true);
            }
        }

        if (recentFrames.size() < 2)
            crc.update(data);
        else {
            seenChecksums.put(Long.toString(crc.getValue()), "");
            recentFrames.clear();
            crc.reset();
        }

        // Each pair adds at most one key, so the map empties after at least 200 frames and older
        // checksums are forgotten.
        if (seenChecksums.size() == 100) {
            seenChecksums.clear();
        }
    }

    public interface LoopListener {
        void onLoopDetected(boolean isLooping);
    }
}
