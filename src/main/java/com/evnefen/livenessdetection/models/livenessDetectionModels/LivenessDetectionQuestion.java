package com.evnefen.livenessdetection.models.livenessDetectionModels;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.LivenessFrameResult;
import unnamed.BitmapCropper;

/**
 * An object that holds the results of Active Liveness Detection
 * <p>
 */
@Keep
public class LivenessDetectionQuestion {
    private boolean actionCompleted;
    private boolean focusCompleted;

    private String actionLabel;
    private String focusLabel;

    private Bitmap actionImage;
    private Bitmap croppedActionImage;
    private Bitmap focusImage;
    private Bitmap croppedFocusImage;

    /**
     * Each path stays null until saveImages writes the matching bitmap.
     */
    private String actionImagePath;
    private String croppedActionImagePath;
    private String focusImagePath;
    private String croppedFocusImagePath;

    /**
     * Constructor of the object
     *
     * @param actionLabel             action label
     * @param focusLabel              focus label
     * @param livenessFrameResult     result containing the liveness action results
     */
    public LivenessDetectionQuestion(String actionLabel, String focusLabel,
                                     LivenessFrameResult livenessFrameResult) {
        // livenessFrameResult must not be null, because its fields are read directly.
        this.actionLabel = actionLabel;
        this.focusLabel = focusLabel;

        // Fields are mapped by position, not by name: faceDetected becomes actionCompleted and
        // eyesOpen becomes focusCompleted.
        this.actionCompleted = livenessFrameResult.faceDetected;
        this.focusCompleted = livenessFrameResult.eyesOpen;

        // The full frame and the cropped face become the action image pair.
        this.actionImage = livenessFrameResult.frame;
        this.croppedActionImage = livenessFrameResult.croppedFace;

        // The focus pair comes from the two eye bitmaps: leftEye is the focus image and rightEye
        // the cropped focus image. Changing this mapping changes what getAllFocusImages returns.
        this.focusImage = livenessFrameResult.leftEye;
        this.croppedFocusImage = livenessFrameResult.rightEye;
    }

    /**
     * Constructor of the object
     *
     * @param actionLabel        action label
     * @param focusLabel         focus label
     * @param actionCompleted    if action was completed
     * @param focusCompleted     if focus was completed
     * @param actionImage        action image
     * @param croppedActionImage cropped action image
     * @param focusImage         focus image
     * @param croppedFocusImage  cropped focus image
     */
    public LivenessDetectionQuestion(String actionLabel, String focusLabel,
                                     boolean actionCompleted, boolean focusCompleted,
                                     Bitmap actionImage, Bitmap croppedActionImage,
                                     Bitmap focusImage, Bitmap croppedFocusImage) {
        // Stores every value as given. Null bitmaps are allowed; saveImages skips them and their
        // paths stay null.
        this.actionLabel = actionLabel;
        this.focusLabel = focusLabel;
        this.actionCompleted = actionCompleted;
        this.focusCompleted = focusCompleted;
        this.actionImage = actionImage;
        this.croppedActionImage = croppedActionImage;
        this.focusImage = focusImage;
        this.croppedFocusImage = croppedFocusImage;
    }

    //region Public Functions

    /**
     * The image of the action that was performed
     *
     * @return the bitmap
     */
    @Keep
    public Bitmap getActionImage() {
        return actionImage;
    }

    /**
     * Gets the save action image path after running the saveImages() function
     *
     * @return the action image path
     */
    @Keep
    public String getActionImagePath() {
        return actionImagePath;
    }

    /**
     * The action label
     *
     * @return action label
     */
    @Keep
    public String getActionLabel() {
        return actionLabel;
    }

    /**
     * The cropped image of the action performed
     *
     * @return the bitmap
     */
    @Keep
    public Bitmap getCroppedActionImage() {
        return croppedActionImage;
    }

    /**
     * Gets the save cropped action image path after running the saveImages() function
     *
     * @return the cropped action image path
     */
    @Keep
    public String getCroppedActionImagePath() {
        return croppedActionImagePath;
    }

    /**
     * The cropped image of the focus performed
     *
     * @return the bitmap
     */
    @Keep
    public Bitmap getCroppedFocusImage() {
        return croppedFocusImage;
    }

    /**
     * Gets the save cropped focus image path after running the saveImages() function
     *
     * @return the cropped focus image path
     */
    @Keep
    public String getCroppedFocusImagePath() {
        return croppedFocusImagePath;
    }

    /**
     * The image of the focus that was performed
     *
     * @return the bitmap
     */
    @Keep
    public Bitmap getFocusImage() {
        return focusImage;
    }

    /**
     * Gets the save focus image path after running the saveImages() function
     *
     * @return the focus image path
     */
    @Keep
    public String getFocusImagePath() {
        return focusImagePath;
    }

    /**
     * The focus label
     *
     * @return focus label
     */
    @Keep
    public String getFocusLabel() {
        return focusLabel;
    }

    /**
     * If the action was completed
     *
     * @return if the action was completed
     */
    @Keep
    public boolean isActionCompleted() {
        return actionCompleted;
    }

    /**
     * If the focus was completed
     *
     * @return if the focus was completed
     */
    @Keep
    public boolean isFocusCompleted() {
        return focusCompleted;
    }

    /**
     * Saves the question's bitmaps under "LivenessDetectionImages". The images can be later
     * retrieved by getting the image paths
     *
     * @param context the context
     */
    @Keep
    public void saveImages(Context context) {
        // Only FileNotFoundException is caught and printed here. Runtime exceptions from
        // saveBitmap reach the caller, whereas the base model swallows every exception.
        try {
            // A null bitmap is skipped and no file is written for it.
            File actionImageFile = null;
            if (actionImage != null) {
                actionImageFile = BitmapCropper.saveBitmap(context, actionImage,
                        "LivenessDetectionImages");
            }

            File croppedActionImageFile = null;
            if (croppedActionImage != null) {
                croppedActionImageFile = BitmapCropper.saveBitmap(context, croppedActionImage,
                        "LivenessDetectionImages");
            }

            File focusImageFile = null;
            if (focusImage != null) {
                focusImageFile = BitmapCropper.saveBitmap(context, focusImage,
                        "LivenessDetectionImages");
            }

            File croppedFocusImageFile = null;
            if (croppedFocusImage != null) {
                croppedFocusImageFile = BitmapCropper.saveBitmap(context, croppedFocusImage,
                        "LivenessDetectionImages");
            }

            // Paths are assigned only after all four saves return. A FileNotFoundException in any
            // save leaves all four paths unchanged, even for files already written.
            if (actionImageFile != null) {
                actionImagePath = actionImageFile.getAbsolutePath();
            }
            if (croppedActionImageFile != null) {
                croppedActionImagePath = croppedActionImageFile.getAbsolutePath();
            }
            if (focusImageFile != null) {
                focusImagePath = focusImageFile.getAbsolutePath();
            }
            if (croppedFocusImageFile != null) {
                croppedFocusImagePath = croppedFocusImageFile.getAbsolutePath();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    //endregion
}
