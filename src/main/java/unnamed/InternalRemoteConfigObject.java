/*
 * Script-visible object named "internal.remoteConfig" that exposes one property, getValue, backed
 * by the given remote config source.
 */
package unnamed;

import java.util.List;

public final class InternalRemoteConfigObject extends on2Base {
    public InternalRemoteConfigObject(String name, RemoteConfigSource remoteConfigSource) {
        super("internal.remoteConfig");
        this.properties.put("getValue", new GetValueFunction(remoteConfigSource));
    }

    /**
     * Calling the object itself does nothing and returns UNDEFINED.
     */
    public final ScriptValue call(ExecutionContext executionContext, List<ScriptValue> list) {
        return ScriptValue.UNDEFINED;
    }
}
