/*
 * Implements the value descriptor with every method throwing NullPointerException, which is what
 * throwing null raises.
 */
package unnamed;

public final class UnsupportedStub implements ValueDescriptor {
   @Override
   public final MessageLiteValue getDefaultValue() {
      throw null;
   }

   @Override
   public final int getKind() {
      throw null;
   }

   @Override
   public final boolean isEnabled() {
      throw null;
   }
}
