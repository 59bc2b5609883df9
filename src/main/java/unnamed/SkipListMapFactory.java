/*
 * Supplies a new empty ConcurrentSkipListMap, sorted by natural key order and thread-safe, on each
 * create call.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements MapSupplier {
  public SkipListMapFactory(MapConfig config) {}

  @Override
  public Object create() {
    return new ConcurrentSkipListMap<>();
  }
}
