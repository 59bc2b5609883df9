package unnamed;

/**
 * The phase list's verification setting under the name some scan plans use.
 */
public final class ScanPhaseDefaults {
    public static boolean create() { return ScanDefaults.isPhaseListEnabled(); }
}
