/*
 * Declares one boolean-returning method, zza, for implementations to supply.
 */
package unnamed;

public interface FlagProvider2 {
    boolean zza();
}
