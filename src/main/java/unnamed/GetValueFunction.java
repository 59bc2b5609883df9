/*
 * Script function getValue(key, default). It looks the key up in the string map registered for the
 * holder's scope key and returns the value as a StringValue. If the value is absent, it returns
 * the evaluated default.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends NamedFunction {

    public final ScopedValueHolder contextHolder;

    public GetValueFunction(ScopedValueHolder contextHolder) {
        super("getValue");
        this.contextHolder = contextHolder;
    }

    @Override
    public final ScriptValue evaluate(ScriptEnvironment environment, List<ScriptValue> list) {
        // Exactly two arguments are allowed, and both are evaluated even when the key is found.
        ViewExtensions.checkArgumentCount("getValue", 2, list);
        ScriptValue keyValue = environment.evaluate(list.get(0));
        ScriptValue defaultValue = environment.evaluate(list.get(1));
        String typeName = keyValue.asString();
        ScopedValueHolder contextHolderVar = contextHolder;

        Map<String, String> set = contextHolderVar.registry.valuesByScope.get(contextHolderVar.scopeKey);
        String typeValue = null;
        // A missing scope map, a missing key, or a key mapped to null all lead to the default
        // being returned.
        if (set != null && set.containsKey(typeName)) {
            typeValue = set.get(typeName);
        }
        if (typeValue != null) {
            return new StringValue(typeValue);
        }
        return defaultValue;
    }
}
