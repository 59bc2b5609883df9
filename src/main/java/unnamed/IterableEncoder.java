/*
 * Applies an element encoder to each item of an iterable parameter, in iteration order, writing
 * every element into the same RequestAssembler.
 */
package unnamed;

import javax.annotation.Nullable;

public class IterableEncoder extends ParameterApplier {
    public final ParameterApplier elementEncoder;

    public IterableEncoder(ParameterApplier valueSerializer) {
        this.elementEncoder = valueSerializer;
    }

    @Override
    public void writeEach(RequestAssembler generator, @Nullable Object object) {
        Iterable iterableValue = (Iterable) object;
        // A null value writes nothing. A value that is not Iterable throws ClassCastException.
        if (iterableValue != null) {
            for (Object value : iterableValue) {
                this.elementEncoder.writeEach(generator, value);
            }
        }
    }
}
