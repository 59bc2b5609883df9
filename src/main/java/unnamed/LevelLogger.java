/*
 * Binds a LogSink to a fixed level and two flags, so callers supply only a message and up to three
 * arguments. Every overload forwards to LogSink.log with the same level and flags and fills the
 * unused argument slots with null.
 */
package unnamed;

public final class LevelLogger {
    public final boolean debugEnabled;
    public final int level;
    public final LogSink logger;
    public final boolean requiresCheck;

    public final void logMessage(String s) {
        logger.log(level, requiresCheck, debugEnabled, s, null, null, null);
    }

    public final void logWithArg(String s, Object arg1) {
        logger.log(level, requiresCheck, debugEnabled, s, arg1, null, null);
    }

    public final void logWithTwoArgs(String s, Object arg1, Object arg2) {
        logger.log(level, requiresCheck, debugEnabled, s, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String s, Object arg1, Object arg2, Object arg3) {
        logger.log(level, requiresCheck, debugEnabled, s, arg1, arg2, arg3);
    }

    public LevelLogger(LogSink logger, int level, boolean requiresCheck, boolean debugEnabled) {
        this.logger = logger;
        this.level = level;
        this.requiresCheck = requiresCheck;
        this.debugEnabled = debugEnabled;
    }
}
