/*
 * Callback built on NullabilityBase for a validation owner; its isEnabled always reports false.
 */
package unnamed;

public final class ValidatingCallback extends NullabilityBase{

    public ValidatingCallback(ValidationOwner owner){
        super(owner);
    }

    @Override
    public final boolean isEnabled(){return false;}
}
