/*
 * Contract for objects that answer two boolean checks, isValid and check.
 */
package unnamed;

public interface Validatable {

    boolean isValid();

    boolean check();
}
