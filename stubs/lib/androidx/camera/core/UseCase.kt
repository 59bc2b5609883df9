// Stand-in for CameraX's use case base (see CameraXConfig): what a camera provider binds.
package androidx.camera.core

abstract class UseCase
