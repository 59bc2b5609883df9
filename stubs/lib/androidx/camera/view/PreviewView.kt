// Stand-in for CameraX's preview view (see CameraXConfig): a plain view that offers itself as the
// preview's surface; the camera is a device, so it stays blank.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
