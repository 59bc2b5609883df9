/*
 * An abstract event that exposes a payload, a priority and an Integer code. of wraps a payload at
 * DEFAULT priority and lowPriority wraps one at VERY_LOW. Both pass null as the first constructor
 * argument.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedEvent<T> {
  public abstract Priority getPriority();

  public abstract T getPayload();

  public abstract Integer getCode();

  public static <T> PrioritizedEvent<T> of(T payload) {
    return new PrioritizedEventImpl<>(null, payload, Priority.DEFAULT);
  }

  public static <T> PrioritizedEvent<T> lowPriority(T payload) {
    return new PrioritizedEventImpl<>(null, payload, Priority.VERY_LOW);
  }
}
