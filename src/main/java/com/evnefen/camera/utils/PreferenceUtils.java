/*
 * Reads the stored preview and picture sizes for the rear or front camera from the default
 * SharedPreferences and returns them as a CameraSource.SizePair.
 */
package com.evnefen.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.evnefen.camera.camera.CameraSource;

import com.jalmevex.mobile.R;

import unnamed.ImageSize;
import unnamed.Preconditions;

@Keep
public class PreferenceUtils {

    public static CameraSource.SizePair getCameraPreviewSizePair(Context context, int cameraId) {
        // The id must be exactly one of the two ids CameraSource defines; any other value fails
        // the precondition.
        Preconditions.checkArgument(cameraId == CameraSource.backCameraId || cameraId == CameraSource.frontCameraId);
        String previewSizePrefKey;
        String pictureSizePrefKey;
        // Any id other than the back id, which after the check can only be the front id, uses the
        // front camera keys.
        if (cameraId == CameraSource.backCameraId) {
            previewSizePrefKey = context.getString(R.string.pref_key_rear_camera_preview_size);
            pictureSizePrefKey = context.getString(R.string.pref_key_rear_camera_picture_size);
        } else {
            previewSizePrefKey = context.getString(R.string.pref_key_front_camera_preview_size);
            pictureSizePrefKey = context.getString(R.string.pref_key_front_camera_picture_size);
        }
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // A key with no stored value gives null, and that null is passed to parseSize as is.
            ImageSize size1 = ImageSize.parseSize(sharedPreferences.getString(previewSizePrefKey, null));
            ImageSize size2 = ImageSize.parseSize(sharedPreferences.getString(pictureSizePrefKey, null));
            return new CameraSource.SizePair(size1, size2);
        } catch (Exception e) {
            return null;
        }
    }
}
