package unnamed;

/**
 * The ID scan's multi-phase verification setting, under the name some scan plans use.
 */
public final class CollectionsUtil {
    public static boolean newList() { return ScanDefaults.isPhaseListEnabled(); }
}
