/*
 * Fills this view group with a SurfaceView and starts a CameraSource on its holder once a start
 * request and a live surface both exist. start() records the request, the surface callback records
 * availability, and whichever comes second runs startIfReady. A successful start clears the
 * request, so a later surfaceCreated does not restart the camera.
 */
package com.evnefen.camera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview on a SurfaceView. The camera source starts once the surface exists,
 * whichever of the two comes first.
 */
public class CameraSourcePreview extends ViewGroup {

    public final SurfaceView surfaceView;
    /**
     * Stays true if cameraSource.start throws, so the next surfaceCreated retries the start.
     */
    public boolean startRequested;
    public boolean surfaceAvailable;
    public CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        // A null source is still stored, so a later stop() does nothing.
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child bounds are in this view's own coordinates, so each child fills it from the
            // origin.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // The callback cannot throw IOException, so a failed start is only logged here.
                Log.e("Evnefen:CameraPreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag changes; the camera source is not stopped here.
            surfaceAvailable = false;
        }
    }
}
