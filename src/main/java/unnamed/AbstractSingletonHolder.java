/*
 * Shares a single static, mutable reference of this type, initially null.
 */
package unnamed;

public abstract class AbstractSingletonHolder {
    public static AbstractSingletonHolder instance = null;
}
