/*
 * Holds one public, mutable static Boolean flag that starts as false.
 */
package unnamed;

public final class BooleanConstants {

  public static Boolean defaultFlag = false;
}
