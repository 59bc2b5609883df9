/*
 * Pairs a fixed result holder with a replaceable cache. Construction creates a fresh cache and
 * calls SingletonHolder.getInstance().
 */
package unnamed;

public final class ScanSession {
    public final ScanResultHolder config;
    public ScanCache cache;

    public ScanSession(ScanResultHolder config, int replayFrom) {
        this.cache = new ScanCache();

        this.config = config;
        SingletonHolder.getInstance();
    }
}
