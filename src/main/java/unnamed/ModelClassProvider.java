/*
 * Reports PassportModel.class as its model class, through one shared INSTANCE.
 */
package unnamed;

public class ModelClassProvider extends ModelBase implements Handler2 {
    public static final ModelClassProvider INSTANCE = new ModelClassProvider();

    @Override
    public Class<?> getModelClass() {
        return PassportModel.class;
    }
}
