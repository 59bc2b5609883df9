/*
 * Produces a new, empty LinkedTreeMap on every create call, whatever provider was passed in.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class CreateMapConstructor implements ObjectFactory {

    public CreateMapConstructor(ObjectFactoryProvider provider) {
    }

    @Override
    public Object create() {
        return new LinkedTreeMap<>();
    }
}
