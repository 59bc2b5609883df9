package unnamed

import android.content.Context
import com.jalmevex.mobile.R

/**
 * The backend address: the one typed on the debug screen, else the one the app ships with.
 */
class LocalConfig(private val securePrefs: EncryptedPreferences, private val context: Context) {

    val baseUrl: String
        get() = securePrefs.getString("E1wwFJMI90", "").ifEmpty { context.getString(R.string.backend_base_url) }
}
