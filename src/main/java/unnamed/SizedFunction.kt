/*
 * Result2 type that also exposes an integer size property.
 */
package unnamed

public interface SizedFunction<out R> : Result2<R> {

    public val size: Int

}
