/*
 * Drives a tap-to-toggle torch button: subclasses report whether the front camera is in use, and
 * for any other camera the view asks CameraSource for the camera, registers itself as click
 * listener and shows an on or off icon. The cameraState field, null until set, holds the camera
 * and the torch flag that each tap flips. refreshTorchState runs from every constructor and on
 * each window focus change, so the icon and visibility are redone each time.
 */
package com.evnefen.camera.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.evnefen.camera.camera.CameraSource;

import unnamed.DrawableRes;
import unnamed.TorchCameraBinder;
import unnamed.TorchCameraReceiver;

@SuppressLint("AppCompatCustomView")
public abstract class TorchViewBase extends ImageView implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public Context context;

    public TorchCameraBinder cameraState;

    /**
     * Returning true hides the view on every refresh.
     */
    @Keep
    public abstract boolean isFrontCamera();

    /**
     * Does nothing while cameraState is null; on a device without camera flash the button is
     * hidden instead of toggling.
     */
    @Keep
    private void onClick() {
        if (cameraState == null) {
            return;
        }
        if (cameraState.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            TorchCameraBinder state = cameraState;
            // The current flag picks the direction: on sends FLASH_MODE_OFF, off sends
            // FLASH_MODE_TORCH, and the flag flips only after setParameters returns.
            boolean torchEnabled = state.torchEnabled;
            // Failures while toggling are ignored; the icon reflects the last known state
            try {
                if (torchEnabled) {
                    Camera.Parameters parameters = state.camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    state.camera.setParameters(parameters);
                    state.torchEnabled = false;
                } else {
                    Camera.Parameters parameters = state.camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    state.camera.setParameters(parameters);
                    state.torchEnabled = true;
                }
            } catch (Exception ignored) {
            }
            setImageResource(cameraState.torchEnabled ?
                    DrawableRes.flashlight_on : DrawableRes.flashlight_off);
        } else {
            setVisibility(GONE);
        }
    }

    public final void refreshTorchState() {
        if (!isFrontCamera()) {
            // The receiver is given this view; until cameraState is set, taps return early and the
            // icon below shows off.
            CameraSource.getCameraWhenReady(new TorchCameraReceiver(this));
            setOnClickListener(this);
            setImageResource(
                    cameraState != null && cameraState.torchEnabled ?
                            DrawableRes.flashlight_on : DrawableRes.flashlight_off
            );
        } else {
            setVisibility(GONE);
        }
    }

    @Keep
    public TorchViewBase(Context context) {
        super(context);

        this.context = context;

        refreshTorchState();
    }

    @Keep
    public TorchViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        refreshTorchState();
    }

    @Keep
    public TorchViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        refreshTorchState();
    }

    @Keep
    public TorchViewBase(
            Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;

        refreshTorchState();
    }

    @Override
    public void onClick(View v) {
        onClick();
    }

    @Override
    @Keep
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each focus change re-runs the refresh, which requests the camera again and redraws the
        // icon from the current flag.
        refreshTorchState();
    }
}
