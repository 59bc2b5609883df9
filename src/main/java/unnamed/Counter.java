/*
 * Holds an immutable count; the constructor ignores its second argument.
 */
package unnamed;

public class Counter {
  public final int count;
  public Counter(int count, int types) {
    this.count = count;
  }
}
