// Stand-in for CameraX's configuration type (androidx.camera 1.5+ does not fit this build's aapt v1
// and AndroidX set). The app only hands the default configuration back through the provider.
package androidx.camera.core

class CameraXConfig {
    interface Provider {
        fun getCameraXConfig(): CameraXConfig
    }
}
