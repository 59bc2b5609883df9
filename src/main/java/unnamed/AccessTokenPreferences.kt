/*
 * Gives access to the private SharedPreferences file named for the Facebook SDK's access-token
 * manager, opened through the SDK's application context.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class AccessTokenPreferences {
    internal val sharedPreferences: SharedPreferences =
        FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.AccessTokenManager.SharedPreferences",
            Context.MODE_PRIVATE,
        )
}
