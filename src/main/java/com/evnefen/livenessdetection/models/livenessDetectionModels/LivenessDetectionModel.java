package com.evnefen.livenessdetection.models.livenessDetectionModels;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.io.File;

import unnamed.BitmapCropper;

/**
 * The base class/object that houses all the required results for the Liveness Detection SDK
 * <p>
 */
@Keep
public class LivenessDetectionModel {
    /**
     * Set only by the constructor; this class has no setter for it.
     */
    private boolean isAlive;

    //region Selfie Images
    private Bitmap selfieImage;
    private Bitmap croppedSelfieImage;
    //endregion

    //region Image Paths
    private String selfieImagePath;
    /**
     * Both paths stay null until saveImages writes the matching bitmap. A null bitmap leaves its
     * path null.
     */
    private String croppedSelfieImagePath;
    //endregion

    /**
     * Base constructor for all models that inherit from this class
     *
     * @param isAlive            if user is alive
     * @param selfieImage        selfie image
     * @param croppedSelfieImage cropped selfie image
     */
    public LivenessDetectionModel(boolean isAlive, Bitmap selfieImage, Bitmap croppedSelfieImage) {
        this.isAlive = isAlive;
        this.selfieImage = selfieImage;
        this.croppedSelfieImage = croppedSelfieImage;
    }

    //region Casting Functions

    /**
     * Casts the current object to the Class specified
     *
     * @param tClass class of type specified
     * @param <T>    the specified class
     *
     * @return this object as the specified class, or null if it is not of that class
     */
    @Keep
    public <T extends LivenessDetectionModel> T castToModel(Class<T> tClass) {
        // Class.cast throws on a type mismatch, so null means only "not that class". For example,
        // asking an ActiveLivenessDetectionModel for PassiveLivenessDetectionModel.class gives
        // null.
        try {
            T object = tClass.cast(this);
            return object;
        } catch (ClassCastException ignore) {
            return null;
        }
    }
    //endregion

    //region Public Functions

    /**
     * The cropped selfie image
     *
     * @return the selfie image
     */
    @Keep
    public Bitmap getCroppedSelfieImage() {
        return croppedSelfieImage;
    }

    /**
     * Gets the save cropped selfie image path after running the saveImages() function
     *
     * @return the cropped selfie image path
     */
    @Keep
    public String getCroppedSelfieImagePath() {
        return croppedSelfieImagePath;
    }

    /**
     * The selfie image
     *
     * @return the selfie image
     */
    @Keep
    public Bitmap getSelfieImage() {
        return selfieImage;
    }

    /**
     * Gets the save selfie image path after running the saveImages() function
     *
     * @return the selfie image path
     */
    @Keep
    public String getSelfieImagePath() {
        return selfieImagePath;
    }

    /**
     * If result is alive
     *
     * @return is alive
     */
    @Keep
    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Merges the field values of this object and the given object
     *
     * @param livenessDetectionModel the object to merge with
     * @param copyType               the copy type
     * @param <T>                    the type of the given object
     *
     * @return this object
     */
    @SuppressWarnings("unchecked")
    public <T> T merge(T livenessDetectionModel, int copyType) {
        // copyType is passed to BitmapCropper.mergeFields untouched. The unchecked cast to T always
        // succeeds at runtime, so a mismatch only fails where the caller uses the result.
        BitmapCropper.mergeFields(this, livenessDetectionModel, copyType);
        return (T) this;
    }

    /**
     * Saves the result's bitmaps under "LivenessDetectionImages". The images can be later
     * retrieved by getting the image paths
     *
     * @param context the context
     */
    @Keep
    public void saveImages(Context context) {
        // Any exception is swallowed, and the caller is never told that saving failed.
        try {
            File selfieImageFile = null;
            if (selfieImage != null) {
                selfieImageFile = BitmapCropper.saveBitmap(context, selfieImage,
                        "LivenessDetectionImages");
            }

            File croppedSelfieImageFile = null;
            if (croppedSelfieImage != null) {
                croppedSelfieImageFile = BitmapCropper.saveBitmap(context, croppedSelfieImage,
                        "LivenessDetectionImages");
            }

            // Paths are assigned only after both saves return. If the second save throws, the
            // selfie path stays unchanged even though its file was already written.
            if (selfieImageFile != null) {
                selfieImagePath = selfieImageFile.getAbsolutePath();
            }

            if (croppedSelfieImageFile != null) {
                croppedSelfieImagePath = croppedSelfieImageFile.getAbsolutePath();
            }
        } catch (Exception ignored) {

        }
    }
    //endregion
}
