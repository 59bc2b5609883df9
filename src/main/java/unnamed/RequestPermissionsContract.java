/*
 * Requests a set of runtime permissions and reports a granted flag per permission.
 * getSynchronousResult answers without launching when every permission is already held. Otherwise
 * the request intent is launched, and parseResult turns its reply into the map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestPermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public Intent createIntent(Context context, String[] strArr) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] strArr) {
        String[] strArr2 = strArr;
        if (strArr2 == null || strArr2.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        Map<String, Boolean> arrayMap = new ArrayMap<>();
        boolean z = true;
        for (String str : strArr2) {
            // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
            boolean z2 = ContextCompat.checkSelfPermission(context, str) == 0;
            arrayMap.put(str, Boolean.valueOf(z2));
            if (!z2) {
                z = false;
            }
        }
        // A result is returned only when all permissions are granted. Returning null tells the
        // caller to launch the request intent.
        if (z) {
            return new ActivityResultContract.SynchronousResult<>(arrayMap);
        }
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, yields an empty map.
        if (i != -1) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        Map hashMap = new HashMap();
        int length = stringArrayExtra.length;
        // The loop walks the permission names and indexes the grant array in step, so it needs one
        // grant entry per name. A repeated name keeps its last flag.
        for (int i2 = 0; i2 < length; i2++) {
            hashMap.put(stringArrayExtra[i2], Boolean.valueOf(intArrayExtra[i2] == 0));
        }
        return hashMap;
    }
}
