/*
 * Both constructors build the adapter on ModelRegistry.getDefaultInstance() through
 * ModelAdapterBase.
 */
package unnamed;

public final class ModelAdapter extends ModelAdapterBase implements ModelAdapterContract {
  public ModelAdapter() {
    super(ModelRegistry.getDefaultInstance());
  }

  public ModelAdapter(ModelConfig config) {
    super(ModelRegistry.getDefaultInstance());
  }
}
