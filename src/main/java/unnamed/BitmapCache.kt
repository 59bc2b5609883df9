package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/** The scan QR screen's cache of up to [maxSize] bitmaps by key. */
class BitmapCache(maxSize: Int, owner: Any?) : LruCache<String, Bitmap>(maxSize)
