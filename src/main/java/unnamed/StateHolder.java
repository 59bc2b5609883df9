/*
 * Holds a required StateOwner plus index, payload and timestamp fields that callers set directly.
 */
package unnamed;

import java.util.Objects;

public final class StateHolder {
  public final StateOwner owner;
  public int index;
  public Object payload;
  public long timestamp;

  public StateHolder(StateOwner owner) {
    this.owner = Objects.requireNonNull(owner);
  }
}
