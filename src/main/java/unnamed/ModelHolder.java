/*
 * Immutable holder for a single ModelWrapper reference set at construction.
 */
package unnamed;

public final class ModelHolder {
    public final ModelWrapper wrapped;

    public ModelHolder(ModelWrapper modelWrapper) {
        this.wrapped = modelWrapper;
    }
}
