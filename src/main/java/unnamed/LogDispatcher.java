/*
 * Fans log messages and throwables out to every sink in a shared array, which starts empty, so
 * logging does nothing until sinks are installed. The static methods and the BROADCAST sink
 * perform the same walk over that array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class LogDispatcher {
  public static final LogSink[] EMPTY_SINKS = new LogSink[0];
  /**
   * Each dispatch reads this field once into a local, so a reassignment by another thread cannot
   * change the array in the middle of a loop.
   */
  public static volatile LogSink[] sinks;
  public static final LogSink BROADCAST;

 static {
   new ArrayList<>();
   sinks = EMPTY_SINKS;
   // A single sink that forwards to the current sinks, usable wherever one LogSink is expected.
   BROADCAST = new LogSink() {

     @Override
     public void log(String message, Object... args) {
       LogSink[] current = sinks;
       int count = current.length;

       for(int index = 0; index < count; ++index) {
         current[index].log(message, args);
       }

     }


     @Override
     public void logThrowable(Throwable t) {
       LogSink[] current = sinks;
       int count = current.length;

       for(int index = 0; index < count; ++index) {
         current[index].logThrowable(t);
       }

     }
   };
 }

 public static void log(String message, Object... args) {
    Objects.requireNonNull(BROADCAST);
    // With no sinks this loop runs zero times and the call has no effect.
    LogSink[] current = sinks;
    int count = current.length;

   for(int index = 0; index < count; ++index) {
      LogSink sink = current[index];
      sink.log(message, args);
   }

 }

 public static void logThrowable(Throwable t) {
   Objects.requireNonNull(BROADCAST);
   LogSink[] current = sinks;
   int count = current.length;

   for(int index = 0; index < count; ++index) {
      LogSink sink = current[index];
      sink.logThrowable(t);
   }

 }

 public abstract static class LogSink {
    public LogSink() {
       new ThreadLocal<>();
    }

    public abstract void log(String message, Object... args);

    public abstract void logThrowable(Throwable t);
 }
}
