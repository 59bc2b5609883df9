/*
 * Subclass of BaseActivity whose constructor passes AnnotatedResultMessage's default instance to
 * the superclass constructor.
 */
package unnamed;

public final class DefaultMessageHolder2
    extends BaseActivity
    implements CachedChildMessage {
  public DefaultMessageHolder2() {
    super(AnnotatedResultMessage.getDefaultInstance());
  }
}
