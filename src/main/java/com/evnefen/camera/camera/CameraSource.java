package com.evnefen.camera.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.evnefen.camera.camera.detectors.CameraSettings;
import com.evnefen.camera.enums.CameraFacing;
import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.camera.utils.LoopDetector;
import com.evnefen.camera.utils.PreferenceUtils;
import com.evnefen.camera.views.TorchViewBase;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TorchCameraReceiver;
import unnamed.CameraReadyListener;
import unnamed.TorchCameraBinder;
import unnamed.StringUtils;
import unnamed.PreviewCallbackCapture;
import unnamed.PendingFrame;
import unnamed.StillCaptureReleaseCallback;
import unnamed.PictureCallbackAdapter;
import unnamed.ManualCaptureListenerHolder;
import unnamed.StillCaptureController;
import unnamed.FrameMetadata;
import unnamed.ImageSize;

/**
 * Manages the camera and allows UI updates on top of it (e.g. overlaying extra Graphics or displaying extra information). This receives
 * preview frames from the camera at a specified rate, sending those frames to your application via the supplied VisionImageProcessor.
 */
public class CameraSource {

    @SuppressLint("InlinedApi")
    public static final int backCameraId = CameraFacing.Back.getCameraID();
    public static CameraReadyListener cameraReadyListener;
    @SuppressLint("InlinedApi")
    public static final int frontCameraId = CameraFacing.Front.getCameraID();
    public static CameraSource instance;
    public static int previewHeight = 1080;
    public static int previewWidth = 1920;
    public static int requestedHeight = previewHeight;
    public static int requestedWidth = previewWidth;
    public static CameraSettings settings;
    public final FrameLoop frameLoop;
    /**
     * Entries are keyed by identity, so each camera-owned array maps to the ByteBuffer that wraps
     * it.
     */
    public final Map<byte[], ByteBuffer> bufferMap = new IdentityHashMap<>();
    public final Object lock = new Object();
    @Keep
    public final Camera.PictureCallback picture = new PictureCallbackAdapter(this);
    public boolean usingTexture;
    public Activity activity;
    public Camera camera;
    public CameraFacing cameraFacing = CameraFacing.Front;
    public StillCaptureController captureController;
    public VisionImageProcessor frameProcessor;
    public LoopDetector loopDetector = LoopDetector.getInstance();
    public ByteBuffer processingBuffer;
    public Thread processingThread;
    public int rotationDegrees;
    public ImageSize previewSize;

    @Keep
    public CameraSource(Activity activity) {
        this.activity = activity;
        frameLoop = new FrameLoop();
    }

    @Keep
    public CameraSource(Activity activity, CameraFacing facing, int width, int height) {
        // These are static, so this constructor changes the preview size that every instance uses.
        previewWidth = width;
        previewHeight = height;

        this.cameraFacing = facing;
        this.activity = activity;
        frameLoop = new FrameLoop();
    }

    /**
     * Creates the camera source, resolves its preview size and lays out the preview's children to fill the screen height.
     */
    public static void layoutPreview(Activity activity, CameraSourcePreview preview,
                                     CameraFacing facing) {

        // This replaces the shared instance on every call. With the three-argument createCamera,
        // requestedWidth and requestedHeight keep their last values, or the default preview size
        // if never set, and the
        // constructor copies them into the static preview size.
        instance = new CameraSource(activity, facing, requestedWidth, requestedHeight);

        try {

            ImageSize size = instance.resolvePreviewSize();

            Context context = activity.getApplicationContext();
            Size cameraViewSize = new Size(size.width, size.height);

            // Determine the height of the screen.
            int displayHeight = getDisplayHeight(activity);

            // Determine the full screen width based on the aspect ratio of the preview.
            int previewWidth = Math.round(
                    displayHeight /
                            ((float) cameraViewSize.getWidth() / cameraViewSize.getHeight()));

            // Determine the horizontal position of the new full width preview.
            int inset = (previewWidth - context.getResources().getDisplayMetrics().widthPixels) / 2;
            // With displayHeight 2340 and size 1920x1080, the width is 2340 / 1.778 = 1316. This
            // local previewWidth shadows the static field. On a 1080 px wide screen, inset is 118
            // and is negated to -118, so the children span -118 to 1198 and the overflow is split
            // across both edges.
            if (inset != 0) {
                inset = inset * -1;
            }

            // Now apply the measurements to the child views.
            for (int i = 0; i < preview.getChildCount(); i++) {
                preview
                        .getChildAt(i)
                        .layout(inset, 0, previewWidth + inset, displayHeight);
            }

        } catch (Exception ex) {
            // Failures are only printed. The instance stays assigned and the children keep their
            // previous layout.
            ex.printStackTrace();
        }
    }

    /**
     * Gets the id for the camera specified by the direction it is facing. Returns -1 if no such camera was found.
     */
    public static int findCameraId(int facing) {

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int camera = 0; camera < Camera.getNumberOfCameras(); ++camera) {
            Camera.getCameraInfo(camera, cameraInfo);
            if (cameraInfo.facing == facing) {
                return camera;
            }
        }

        // The first camera with the matching facing wins.
        return -1;
    }

    public static int getDisplayHeight(Activity activity) {

        int outMetricsHeight = activity.getResources().getDisplayMetrics().heightPixels;

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixelsNoTop = outMetrics.heightPixels;

        activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int widthPixels = outMetrics.heightPixels;

        // This adds the part of the real screen height outside the app's area to the resource
        // height. Real 2340 with app and resource heights of 2200 gives 2340. When the real height
        // is not larger, nothing is added.
        int screenHeight = ((widthPixels > widthPixelsNoTop)
                ? (widthPixels - widthPixelsNoTop)
                : 0) + outMetricsHeight;

        return screenHeight;
    }

    /**
     * Returns the best preview and picture sizes that have a similar aspect ratio for the given camera, preview width, and preview height.
     */
    public static CameraSource.SizePair findBestSizePair(Camera camera, int previewWidth,
                                                         int previewHeight, Activity activity) {

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        List<CameraSource.SizePair> validPreviewSizes = new ArrayList<>();

        for (Camera.Size previewSize : supportedPreviewSizes) {

            float previewAspectRatio = (float) previewSize.width / previewSize.height;

            // Match the preview and picture aspect ratio.
            for (Camera.Size pictureSize : supportedPictureSizes) {
                float pictureAspectRatio = (float) pictureSize.width / pictureSize.height;
                // Ratios within 0.01 count as equal, e.g. 1920x1080 and 1280x720 (both 1.778).
                // Only the first matching picture size is paired.
                if (Math.abs(previewAspectRatio - pictureAspectRatio) < 0.01f) {
                    validPreviewSizes.add(new CameraSource.SizePair(previewSize, pictureSize));
                    break;
                }
            }
        }

        // Add cases where the preview size has no matching picture size.
        if (validPreviewSizes.size() == 0) {

            Log.w("Evnefen:CameraSource",
                    "No preview sizes have a corresponding same-aspect-ratio picture size");

            // These fallback pairs carry a null picture size, so openCamera leaves the picture
            // size unset.
            for (Camera.Size previewSize : supportedPreviewSizes) {
                CameraSource.SizePair sizePair = new CameraSource.SizePair(previewSize, null);
                validPreviewSizes.add(sizePair);
            }
        }

        // The screen ratio is height over width, while each size is width over height, so a
        // portrait screen is matched against landscape-ordered sizes. A 2340x1080 screen gives
        // 2.167, and 1920x1080 gives 1.778.
        float screenAspectRatio = (float) getDisplayHeight(activity)
                / activity.getResources().getDisplayMetrics().widthPixels;
        int minDeltaWidthAndHeight = Integer.MAX_VALUE;
        float minDeltaRatio = Float.MAX_VALUE;
        CameraSource.SizePair selectedPair = null;

        // Prefer the pair closest to the screen aspect ratio, then the one closest to the requested size.
        for (CameraSource.SizePair sizePair : validPreviewSizes) {
            ImageSize size = sizePair.previewSize;
            float sizeAspectRatio = (float) size.width / size.height;
            float deltaRatio = screenAspectRatio - sizeAspectRatio;

            // A strictly closer ratio resets the size delta, so the first size at that ratio is
            // taken. Sizes with exactly the same ratio are then compared by distance from the
            // requested width and height. With a requested 0x0 the smallest such size wins. The
            // result is null only when the camera lists no preview sizes.
            if (Math.abs(deltaRatio) < minDeltaRatio) {
                minDeltaRatio = Math.abs(deltaRatio);
                minDeltaWidthAndHeight = Integer.MAX_VALUE;
            }

            int deltaWidthAndHeight = Math.abs(size.width - previewWidth)
                    + Math.abs(size.height - previewHeight);

            if (deltaWidthAndHeight < minDeltaWidthAndHeight
                    && minDeltaRatio == Math.abs(deltaRatio)) {
                minDeltaWidthAndHeight = deltaWidthAndHeight;
                selectedPair = sizePair;
            }
        }

        return selectedPair;
    }

    /**
     * Creates a new instance of the camera source.
     *
     * @param activity The client's activity instance.
     * @return A new CameraSource instance.
     */
    @Keep
    public static CameraSource createCamera(Activity activity, CameraSourcePreview preview,
                                            CameraFacing facing) {

        layoutPreview(activity, preview, facing);
        return instance;
    }

    /**
     * Creates a new instance of the camera source.
     *
     * @param activity The client's activity instance.
     * @return A new CameraSource instance.
     */
    @Keep
    public static CameraSource createCamera(Activity activity, CameraSourcePreview preview,
                                            CameraFacing facing, int desiredWidth, int desiredHeight) {

        requestedWidth = desiredWidth;
        requestedHeight = desiredHeight;

        layoutPreview(activity, preview, facing);

        return instance;
    }

    @Keep
    public static CameraSource createCamera(Activity activity, CameraSourcePreview preview,
                                            CameraFacing facing, int desiredWidth, int desiredHeight, CameraSettings options) {

        settings = options;
        requestedWidth = desiredWidth;
        requestedHeight = desiredHeight;

        layoutPreview(activity, preview, facing);

        return instance;
    }

    @Keep
    public static void getCameraWhenReady(CameraReadyListener ready) {
        cameraReadyListener = ready;
    }

    /**
     * Resolve preview size according to the parameters passed in or defaults
     */
    public final ImageSize resolvePreviewSize() throws IOException {
        int requestedCameraId = findCameraId(cameraFacing.getCameraID());
        if (requestedCameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }

        // The camera is opened here only to read its supported sizes. openCamera picks previewSize
        // again.
        Camera tempCamera = Camera.open(requestedCameraId);

        CameraSource.SizePair sizePair = findBestSizePair(tempCamera, previewWidth, previewHeight,
                activity);
        tempCamera.release();

        if (sizePair == null) {
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = sizePair.previewSize;

        return previewSize;
    }

    // ==============================================================================================
// Public
// ==============================================================================================

    /**
     * Returns the camera that is currently open, or null.
     */
    @Keep
    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns the selected camera; one of {@link #backCameraId} or {@link #frontCameraId}.
     */
    @Keep
    public int getCameraFacing() {
        return cameraFacing.getCameraID();
    }

    /**
     * Returns the receiver that processes the preview frames.
     */
    @Keep
    public VisionImageProcessor<?> getFrameProcessor() {
        return frameProcessor;
    }

    /**
     * Returns the preview size that is currently in use by the underlying camera.
     */
    @Keep
    public ImageSize getPreviewSize() {
        return previewSize;
    }

    /**
     * Returns the rotation of the camera to the display. This is used by the receiver to determine the speed and direction of objects and
     * reorient the bitmap to a normalized upright position.
     */
    @Keep
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /**
     * Sets the receiver and resets the receiver graphic overlay view.
     */
    @Keep
    public void setFrameProcessor(VisionImageProcessor newProcessor) {

        synchronized (lock) {

            // This runs under the same lock as frame processing, so the old processor is stopped
            // between frames. A new processor that reports itself stopped is restarted.
            if (frameProcessor != null) {
                frameProcessor.stop();
            }

            frameProcessor = newProcessor;

            if (frameProcessor != null && frameProcessor.isStopped()) {
                frameProcessor.restart();
            }
        }
    }

    /**
     * Opens the camera and starts sending preview frames to the underlying detector. The preview frames are not displayed.
     *
     * @throws IOException if the camera's preview texture or display could not be initialized.
     */
    @Keep
    public synchronized CameraSource start() throws IOException {

        // A second start while a camera is open returns without opening another camera or starting
        // another frame thread.
        if (camera != null) {
            return this;
        }

        camera = openCamera();

        // The camera needs a preview target before startPreview. This texture is never displayed.
        SurfaceTexture dummySurfaceTexture = new SurfaceTexture(100);
        camera.setPreviewTexture(dummySurfaceTexture);
        usingTexture = true;
        camera.startPreview();

        processingThread = new Thread(frameLoop);
        frameLoop.setRunning(true);
        processingThread.start();

        return this;
    }

    /**
     * Opens the camera and starts sending preview frames to the underlying detector. The supplied surface holder is used for the preview so
     * frames can be displayed to the user.
     *
     * @param surfaceHolder the surface holder to use for the preview frames.
     * @throws IOException if the supplied surface holder could not be used as the preview display.
     */
    @Keep
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {

        if (camera != null) {

            return this;

        } else {

            camera = openCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

            // Use still capture when the settings ask for a focus count threshold.
            shouldUseStillCapture();

            processingThread = new Thread(frameLoop);
            processingThread.setName("Camera Thread");
            frameLoop.setRunning(true);
            processingThread.start();

            // stop() reads this flag to decide whether to clear the preview display or the
            // texture.
            usingTexture = false;
        }

        return this;
    }

    /**
     * Stops the camera and releases the resources of the camera and underlying detector.
     */
    @Keep
    public void release() {

        if (captureController == null) {
            try {
                stop();
            } catch (Exception ignored) {
            }
        }

        synchronized (lock) {

            try {

                // When a controller is present, only the controller is released, and stop() and
                // frameProcessor.stop() are not called here. Exceptions are ignored.
                if (captureController != null) {

                    // Release the still capture controller instead when one is in use.
                    captureController.release();

                } else {

                    if (frameProcessor != null) {
                        frameProcessor.stop();
                        frameProcessor = null;
                    }
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stops the camera and releases the resources of the camera and underlying detector.
     */
    @Keep
    public synchronized void stop() {

        // The loop exits only when running is false or it is interrupted, so the flag is cleared
        // (which also wakes the wait) before the join. Joining before the camera is released keeps
        // the loop's last addCallbackBuffer from reaching a released or null camera.
        frameLoop.setRunning(false);

        if (processingThread != null) {
            try {
                // Wait for the thread to complete to ensure that we can't have multiple threads executing at the same time.
                processingThread.join();
            } catch (InterruptedException e) {
                Log.d("Evnefen:CameraSource", "Frame processing thread interrupted on release.");
            }
            processingThread = null;
        }

        if (camera != null) {
            camera.cancelAutoFocus();
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);

            try {
                if (usingTexture) {
                    camera.setPreviewTexture(null);
                } else {
                    camera.setPreviewDisplay(null);
                }
            } catch (Exception e) {
                Log.e("Evnefen:CameraSource", "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }

        // Release the reference to any image buffers, since these will no longer be in use.
        bufferMap.clear();
    }

    @Keep
    public void startCameraSource(CameraSourcePreview preview) {

        // This works on the static instance, not on this object. If the preview fails to start,
        // the instance is released and cleared, and later calls do nothing until createCamera runs
        // again.
        if (instance != null) {
            try {

                if (preview == null) {
                    Log.d("", "resume: Preview is null");
                    return;
                }

                preview.start(instance);

            } catch (IOException e) {

                Log.e("", "Unable to start camera source.", e);
                instance.release();
                instance = null;
            }
        }

    }

    /**
     * Captures a still image if the parameters are matched.
     */
    @Keep
    public void captureStillImage() {

        byte[] outBoundImageBuffer = new byte[10];

        try {

            // processingBuffer stays null until the frame loop has taken a frame, so nothing
            // happens before then.
            if (processingBuffer != null) {
                frameProcessor.processByteBuffer(processingBuffer, outBoundImageBuffer,
                        new FrameMetadata(previewSize.width, previewSize.height, rotationDegrees));

                frameProcessor.addOnManualCaptureListener(ManualCaptureListenerHolder.INSTANCE);
            }

        } catch (Exception ignore) {

        }
    }

    /**
     * Opens the requested camera with the explicitly pre-defined or requested image size and frame rate.
     */
    @SuppressLint("InlinedApi")
    public final Camera openCamera() throws IOException {

        int requestedCameraId = CameraSource.findCameraId(cameraFacing.getCameraID());
        if (requestedCameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }

        Camera camera = Camera.open(requestedCameraId);

        CameraSource.SizePair sizePair = PreferenceUtils.getCameraPreviewSizePair(activity,
                requestedCameraId);

        if (sizePair == null) {
            sizePair = CameraSource.findBestSizePair(camera, previewWidth, previewHeight, activity);
        }

        if (sizePair == null) {
            throw new IOException("Could not find suitable preview size.");
        }

        previewSize = sizePair.previewSize;
        Log.v("Evnefen:CameraSource", StringUtils.newBuilder("Camera preview size: ").append(previewSize).toString());

        int defaultFps = (int) (30.0f * 1000.0f);
        int desiredPreviewFpsScaled = defaultFps;

        int[] selectedFpsRange = null;
        int desiredPreviewFpsRangeDiffMin = Integer.MAX_VALUE;

        Camera.Parameters parameters = camera.getParameters();
        List<int[]> supportedPreviewFpsRange = parameters.getSupportedPreviewFpsRange();

        for (int[] range : supportedPreviewFpsRange) {
            // Fps ranges are scaled by 1000, so 30 fps is 30000. Range [15000, 30000] scores 15000
            // + 0 = 15000 and [30000, 30000] scores 0, so the fixed 30 fps range wins.
            // selectedFpsRange is null only when the camera lists no ranges.
            int deltaMin = desiredPreviewFpsScaled - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int deltaMax = desiredPreviewFpsScaled - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            int diff = Math.abs(deltaMin) + Math.abs(deltaMax);

            if (diff < desiredPreviewFpsRangeDiffMin) {
                desiredPreviewFpsRangeDiffMin = diff;
                selectedFpsRange = range;
            }
        }

        if (selectedFpsRange == null) {
            throw new IOException("Could not find suitable preview frames per second range.");
        }

        parameters = camera.getParameters();

        ImageSize pictureSize = sizePair.pictureSize;
        if (pictureSize != null) {
            Log.v("Evnefen:CameraSource", "Camera picture size: " + pictureSize);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }

        parameters.setPreviewSize(previewSize.width, previewSize.height);

        parameters.setPreviewFpsRange(selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);

        // NV21 matches the bits per pixel that createBuffer sizes its arrays for.
        parameters.setPreviewFormat(ImageFormat.NV21);

        int degrees = 0;
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                // An unknown rotation leaves degrees at 0.
                Log.e("Evnefen:CameraSource", "Bad rotation value: " + rotation);
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(requestedCameraId, cameraInfo);

        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front camera is mirrored, so the display angle reverses the image rotation.
                // With sensor orientation 270 and the display at ROTATION_0, rotationDegrees is
                // 270 and displayAngle is 90.
                rotationDegrees = (cameraInfo.orientation + degrees) % 360;
                displayAngle = (360 - rotationDegrees) % 360;  // compensate the mirror
        } else {
                // With back sensor orientation 90 and the display at ROTATION_90, (90 - 90 + 360)
                // % 360 = 0. The +360 keeps the result non-negative.
                displayAngle = (cameraInfo.orientation - degrees + 360) % 360;
                rotationDegrees = displayAngle;
        }

        Log.d("Evnefen:CameraSource", "Display rotation is: " + rotation);
        Log.d("Evnefen:CameraSource", "Camera face is: " + cameraInfo.facing);
        Log.d("Evnefen:CameraSource", "Camera rotation is: " + cameraInfo.orientation);
        Log.d("Evnefen:CameraSource", "RotationDegrees is: " + rotationDegrees);

        camera.setDisplayOrientation(displayAngle);
        // rotationDegrees also goes into the FrameMetadata of every processed frame.
        parameters.setRotation(rotationDegrees);

        // Setup the camera's auto focus mode; if the camera supports auto focus, this will be continuous while the camera is on.
        if (parameters.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else {
            Log.i("Evnefen:CameraSource", "Camera auto focus is not supported on this device.");
        }

        camera.setParameters(parameters);

        if (settings != null) {

            // No preview callback is attached until delayStart milliseconds pass, so no frames
            // reach the frame loop before then. Failures while attaching are ignored. The callback
            // uses the local camera opened here, not the field.
            new CountDownTimer(settings.delayStart, 1000L) {

                @Override
                public void onFinish() {

                    try {

                        camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback());
                        camera.addCallbackBuffer(createBuffer(previewSize));
                        camera.addCallbackBuffer(createBuffer(previewSize));
                        camera.addCallbackBuffer(createBuffer(previewSize));
                        camera.addCallbackBuffer(createBuffer(previewSize));

                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onTick(long ms) {
                }
            }.start();

        } else {

            camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback());
            // Four buffers are queued. Each one goes back to the camera after processing or when a
            // newer frame displaces it.
            camera.addCallbackBuffer(createBuffer(previewSize));
            camera.addCallbackBuffer(createBuffer(previewSize));
            camera.addCallbackBuffer(createBuffer(previewSize));
            camera.addCallbackBuffer(createBuffer(previewSize));
        }

        return camera;
    }

    @SuppressLint("InlinedApi")
    public final byte[] createBuffer(ImageSize frameSize) {

        int bpp = ImageFormat.getBitsPerPixel(ImageFormat.NV21);

        // NV21 uses 12 bits per pixel, so a 1920x1080 frame needs 1920*1080*12/8 = 3,110,400
        // bytes, plus one spare byte, 3,110,401 in all. The long cast keeps the product from
        // overflowing int before the division.
        byte[] buffer = new byte[(int) Math.ceil((long) frameSize.height * frameSize.width * bpp / 8.0) + 1];
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        // The ByteBuffer must wrap this very array, because deliverFrame looks frames up by the
        // array the camera hands back and run() re-queues pendingBuffer.array().
        if (!byteBuffer.hasArray() || (byteBuffer.array() != buffer)) {
            // The buffer is expected to be backed by exactly this array.
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }

        // Clearing drops every mapping, including arrays still queued in the camera. When such an
        // array comes back, deliverFrame finds no entry, skips the frame and does not re-queue
        // that array.
        if (bufferMap.size() > 20)
            bufferMap.clear();

        bufferMap.put(buffer, byteBuffer);

        ((Buffer) byteBuffer).rewind();

        return buffer;
    }

    /**
     * Creates a still capture controller when the settings ask for a focus count threshold.
     */
    private void shouldUseStillCapture() {

        if (CameraSource.settings != null) {

            if (CameraSource.settings.focusCountThreshold != 0) {

                captureController = new StillCaptureController(CameraSource.settings.focusCountThreshold, camera, activity);

                captureController.captureCallback = new StillCaptureReleaseCallback(this);
            }
        }
    }

    public static class SizePair {

        public final ImageSize pictureSize;
        public final ImageSize previewSize;

        public SizePair(ImageSize previewSize, ImageSize pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        public SizePair(Camera.Size previewSize,
                        Camera.Size pictureSize) {
            this.previewSize = new ImageSize(previewSize.width, previewSize.height);
            if (pictureSize != null) {
                this.pictureSize = new ImageSize(pictureSize.width, pictureSize.height);
            } else {
                this.pictureSize = null;
            }
        }
    }

    public class CameraPreviewCallback implements Camera.PreviewCallback {

        @Override
        @Keep
        public void onPreviewFrame(byte[] data, Camera camera) {

            CameraSource source = CameraSource.this;
            StillCaptureController controller = source.captureController;

            if (controller != null) {

                controller.previewCallback = new PreviewCallbackCapture(this, camera);
                controller.frameCallback = new PendingFrame(this, data, camera);

                // The accelerometer listener is registered once per controller, on the first
                // frame, and only when the device has an accelerometer.
                if (!controller.sensorRegistered
                        && controller.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                    SensorManager sensorManager = controller.sensorManager;
                    sensorManager.registerListener(controller,
                            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_NORMAL);
                    controller.sensorRegistered = true;
                }

                if (!controller.busy) {
                    controller.busy = true;

                    // Skip frames until the controller's threshold is passed, then hand the frame to the frame loop.
                    boolean deliver;
                    if (controller.countByFrames) {
                        // When counting by frames with frameThreshold 3, frames one to three are
                        // skipped and the fourth is delivered, then the count restarts. So every
                        // fourth frame goes on.
                        if (++controller.frameCount <= controller.frameThreshold) {
                            controller.skipCount++;
                            controller.skipFrame();
                            deliver = false;
                        } else {
                            controller.frameCount = 0;
                            controller.skipCount = 0;
                            deliver = true;
                        }
                    } else {
                        int skipped = controller.skipCount;
                        // When counting by skips with skipThreshold 2, skipCount values 0, 1 and 2
                        // each skip a frame, and the fourth frame is delivered with both counters
                        // reset.
                        if (skipped <= controller.skipThreshold) {
                            controller.frameCount = 0;
                            controller.skipCount = skipped + 1;
                            controller.skipFrame();
                            deliver = false;
                        } else {
                            controller.skipCount = 0;
                            controller.frameCount = 0;
                            deliver = true;
                        }
                    }

                    if (deliver) {
                        StillCaptureController.FrameCallback callback = controller.frameCallback;
                        if (callback != null) {
                            PendingFrame frame = (PendingFrame) callback;
                            // This is the same CameraSource, reached through the pending frame.
                            frame.callback.getCameraSource().frameLoop.deliverFrame(frame.data, frame.camera);
                        }
                    }

                    controller.busy = false;
                }
            } else {
                source.frameLoop.deliverFrame(data, camera);
            }
        }

        public CameraSource getCameraSource() {
            return CameraSource.this;
        }
    }

    // ==============================================================================================
// Frame processing
// ==============================================================================================

    /**
     * This runnable controls access to the underlying receiver, handing it each new camera frame once the previous one has been
     * processed.
     */
    public class FrameLoop implements Runnable {

        public final Object lock = new Object();
        public boolean running = true;
        public ByteBuffer pendingBuffer;
        public byte[] pendingData;

        public void deliverFrame(final byte[] data,
                                 final Camera camera) {

            synchronized (lock) {

                // Every delivered frame reaches the detector, including one that is skipped below.
                loopDetector.detect(data);

                // The listener must be a TorchCameraReceiver or the cast throws. It is cleared
                // after use, so the binder is created once per getCameraWhenReady call, on the
                // first delivered frame.
                if (cameraReadyListener != null) {
                    TorchViewBase torchView = ((TorchCameraReceiver) cameraReadyListener).torchView;
                    torchView.cameraState = new TorchCameraBinder(torchView.context, camera);
                    cameraReadyListener = null;
                }

                // Only one frame waits at a time. An unprocessed older frame goes back to the
                // camera before the newer one takes its place, so a slow processor always gets the
                // latest frame and the queued buffers keep circulating.
                if (pendingBuffer != null) {
                    camera.addCallbackBuffer(pendingBuffer.array());
                    pendingBuffer = null;
                    pendingData = null;
                }

                // The map is keyed by array identity, so only arrays made by createBuffer are
                // accepted.
                if (!bufferMap.containsKey(data)) {
                    Log.d("Evnefen:CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }

                // Set the ByteBuffer to ready for receiver to process.
                pendingBuffer = bufferMap.get(data);
                pendingData = data;

                // Notify the processor thread if it is waiting on the next frame (see below).
                lock.notifyAll();
            }
        }

        /**
         * As long as the processing thread is active, this executes detection on frames continuously. The next pending frame is either
         * immediately available or hasn't been received yet. Once it is available, we transfer the frame info to local variables and
         * run detection on that frame. It immediately loops back for the next frame without pausing.
         * <p>
         * If detection takes longer than the time in between new frames from the camera, this will mean that this loop will run without
         * ever waiting on a frame, avoiding unnecessary context switching and memory allocation and deallocation.
         */
        @SuppressLint("InlinedApi")
        @Override
        public void run() {

            byte[] data;

            while (true) {

                synchronized (lock) {

                    // The loop ignores wakeups that bring neither a frame nor a stop request.
                    while (running && pendingBuffer == null) {
                        try {
                            // Wait for the next frame to be received from the camera, since we don't have it yet.
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.d("Evnefen:CameraSource", "Frame processing loop terminated.", e);
                            return;
                        }
                    }

                    // A stop request wins over a waiting frame, and that frame is not processed.
                    if (!running) {
                        break;
                    }

                    // Hold onto the frame data locally, so that we can use this for detection
                    // below.  We need to clear pendingData to ensure that this buffer isn't
                    // recycled back to the camera before we are done using that data.
                    processingBuffer = pendingBuffer;
                    data = pendingData;
                    pendingBuffer = null;
                    pendingData = null;
                }

                try {

                    // This holds the same lock as setFrameProcessor and release, so the processor
                    // is not stopped or swapped in the middle of a frame.
                    synchronized (CameraSource.this.lock) {
                        if (frameProcessor != null) {
                            frameProcessor.processByteBuffer(processingBuffer, data,
                                    new FrameMetadata(previewSize.width, previewSize.height, rotationDegrees));
                        }
                    }

                } catch (Exception t) {

                    Log.e("Evnefen:CameraSource", "Exception thrown from receiver.", t);

                } finally {
                    // This runs even when the processor throws, so the buffer always returns to
                    // the camera's queue. With setPreviewCallbackWithBuffer the camera drops
                    // frames while no queued buffer is free.
                    camera.addCallbackBuffer(processingBuffer.array());
                }
            }
        }

        /**
         * Marks the runnable as running. Also kicks the thread out of it's wait loop.
         */
        public void setRunning(boolean running) {

            synchronized (lock) {
                this.running = running;
                lock.notifyAll();
            }
        }
    }
}
