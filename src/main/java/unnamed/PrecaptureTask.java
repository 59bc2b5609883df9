/*
 * Triggers an auto-exposure precapture on the camera. If the focus controller is inactive, it
 * reports a failure to the callback. Otherwise, it builds one repeating capture config with the AE
 * precapture trigger option and submits it to the controller's session. Completion is reported
 * through a PrecaptureCompletionCallback that holds the controller and the callback.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;

public final class PrecaptureTask implements Runnable {
    public final ResultCallback callback;

    public final CameraCaptureManager cameraControl;

    @Override
    public final void run() {
        CameraCaptureManager manager = cameraControl;
        final ResultCallback callback = this.callback;
        CameraFocusController focusController = manager.controller;
        if (!focusController.active) {
            // With a null callback, an inactive camera is passed over without any report.
            if (callback != null) {
                StringUtils.notifyFailure("Camera is not active.", callback);
            }
        } else {
            final CaptureConfig.Builder builder = new CaptureConfig.Builder();
            builder.templateType = 1;
            builder.useRepeating = true;
            final MutableOptionsBundle create = MutableOptionsBundle.create();
            final CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            // In camera2, 1 for this key is CONTROL_AE_PRECAPTURE_TRIGGER_START.
            final Integer value = 1;
            // The option id is the fixed prefix followed by the key name, for example
            // camera2.captureRequest.option.android.control.aePrecaptureTrigger.
            final String optionId = StringUtils.newBuilder("camera2.captureRequest.option.").append(key.getName()).toString();
            create.insertOption(new ConfigOption<>(optionId, Object.class, key), MutableOptionsBundle.DEFAULT_PRIORITY, value);
            builder.setCaptureOptions(new CaptureRequestOptions(OptionsBundle.from(create)));
            builder.setCallback(new PrecaptureCompletionCallback(focusController, callback));
            focusController.session.submitRequests(Collections.singletonList(builder.build()));
        }
    }

    public PrecaptureTask(final CameraCaptureManager cameraControl, final ResultCallback callback) {
        this.cameraControl = cameraControl;
        this.callback = callback;
    }
}
