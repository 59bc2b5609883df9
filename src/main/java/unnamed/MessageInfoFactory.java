/*
 * Pairs a support check for a class with a lookup of that class's MessageInfo.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo getMessageInfo(Class<?> cls);
}
