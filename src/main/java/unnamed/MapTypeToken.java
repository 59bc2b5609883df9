/*
 * An instance of this subclass hands Gson the type HashMap<String, Object>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    // 这里可以不用添加任何内容，因为类型信息已经由 TypeToken<HashMap<String, Object>> 提供
}
