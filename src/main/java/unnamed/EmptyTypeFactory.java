/*
 * MessageInfoFactory that supports no class at all: isSupported always returns false, and
 * getMessageInfo throws IllegalStateException if it is called anyway.
 */
package unnamed;

public final class EmptyTypeFactory implements MessageInfoFactory {
  @Override
  public final MessageInfo getMessageInfo(Class<?> clazz) {
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return false;
  }
}
