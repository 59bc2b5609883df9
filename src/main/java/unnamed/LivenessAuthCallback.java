/*
 * After an auth request succeeds, converts the stored bitmap with BitmapCropper and sends it
 * through a new LivenessUploadClient, with a Bearer header built from the response's token. The
 * client's success and failure callbacks both receive the detection object given to the
 * constructor, and the success callback also gets the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.models.networkingModels.OzAuthResponseModel;

import java.util.Objects;

public final class LivenessAuthCallback implements LivenessAuthCallbacks.SuccessListener {
    public final EvnefenLivenessDetection detection;
    public final Bitmap bitmap;

    public LivenessAuthCallback(final EvnefenLivenessDetection detection, final Bitmap bitmap) {
        this.detection = detection;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(OzAuthResponseModel response) {
        final EvnefenLivenessDetection livenessDetection = detection;
        final Bitmap bitmap = this.bitmap;
        final EvnefenLivenessDetection detection = EvnefenLivenessDetection.instance;
        // A null detection from the constructor fails here with NullPointerException, before any
        // client is built.
        Objects.requireNonNull(livenessDetection);
        final LivenessUploadClient handler = new LivenessUploadClient();
        handler.successCallback = new LivenessResultCallback(livenessDetection, bitmap);
        handler.failureCallback = new LivenessErrorCallback(livenessDetection);
        handler.send(livenessDetection.getApplicationContext(), BitmapCropper.convertBitmap(bitmap), CommonUtils.newBuilder("Bearer ").append(response.getAuthToken()).toString());
    }
}
