/*
 * Holds a fixed array of handlers and can derive a smaller chain from it.
 */
package unnamed;

public class ListenerChain {
  public final Handler2[] handlers;
  
  public Entry[] entries;
  
  public ListenerChain(Handler2[] handlers) {
    this.handlers = handlers;
    this.entries = new Entry[16];
  }
  
  /**
   * Copies every handler except the one at index, keeping their order. For example, [a, b, c] with
   * index 1 gives [a, c]. An index at or past the length throws IndexOutOfBoundsException, and the
   * new chain starts with its own fresh 16-slot entries array.
   */
  public ListenerChain withoutIndex(int index, Handler2[] extraHandlers) {
    Handler2[] current = this.handlers;
    int length = current.length;
    if (index >= length) {
      throw new IndexOutOfBoundsException();
    }
    Handler2[] remaining = new Handler2[length - 1];
    int next = 0;
    for (int i = 0; i < length; i++) {
      if (i != index) {
        remaining[next] = current[i];
        next++;
      }
    }
    return new ListenerChain(remaining);
  }
  
  /**
   * Pairs a class with the handler stored for it.
   */
  public static class Entry {
    public final Class<?> type;
    
    public final Handler2 handler;
    
    public Entry(Class<?> type, Handler2 handler) {
      this.type = type;
      this.handler = handler;
    }
  }
}
