package com.evnefen.livenessdetection.models.livenessDetectionModels;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that holds active liveness detection controller results
 * <p>
 */
@Keep
public class ActiveLivenessDetectionModel extends LivenessDetectionModel {
    // Liveness Detection Questions
    private LivenessDetectionQuestion[] livenessDetectionQuestions;

    /**
     * Empty constructor
     */
    public ActiveLivenessDetectionModel() {
        // Defaults to live with no selfie images and a null question array. The image helpers and
        // saveImages iterate that array, so they need questions set first.
        super(true, null, null);
    }

    /**
     * Constructor
     *
     * @param isLive                       result from liveness detection
     * @param selfieImage                  selfie image
     * @param croppedSelfieImage           cropped selfie image
     * @param livenessDetectionQuestions   liveness detection questions
     */
    public ActiveLivenessDetectionModel(boolean isLive, Bitmap selfieImage,
                                        Bitmap croppedSelfieImage,
                                        LivenessDetectionQuestion[] livenessDetectionQuestions) {
        super(isLive, selfieImage, croppedSelfieImage);
        this.livenessDetectionQuestions = livenessDetectionQuestions;
    }

    /**
     * Constructor
     *
     * @param livenessDetectionQuestions   {@link LivenessDetectionQuestion}
     */
    public ActiveLivenessDetectionModel(LivenessDetectionQuestion[] livenessDetectionQuestions) {
        // Marks the result live with no selfie images; only the questions are set.
        super(true, null, null);
        this.livenessDetectionQuestions = livenessDetectionQuestions;
    }

    /**
     * Gets all the action images from the model
     *
     * @return list of action bitmaps
     */
    @Keep
    public List<Bitmap> getAllActionImages() {
        // Adds one entry per question, in array order. A question with no action image adds null,
        // so the list size always equals the array length.
        List<Bitmap> bitmaps = new ArrayList<>();
        for (LivenessDetectionQuestion livenessDetectionQuestion : livenessDetectionQuestions) {
            bitmaps.add(livenessDetectionQuestion.getActionImage());
        }
        return bitmaps;
    }

    /**
     * Gets all the focus images from the model
     *
     * @return list of focus bitmaps
     */
    @Keep
    public List<Bitmap> getAllFocusImages() {
        // Same as the action list: one entry per question, and null where a question has no focus
        // image.
        List<Bitmap> bitmaps = new ArrayList<>();
        for (LivenessDetectionQuestion livenessDetectionQuestion : livenessDetectionQuestions) {
            bitmaps.add(livenessDetectionQuestion.getFocusImage());
        }
        return bitmaps;
    }

    /**
     * Gets the liveness detection questions
     *
     * @return liveness detection questions
     */
    @Keep
    public LivenessDetectionQuestion[] getLivenessDetectionQuestions() {
        // Returns the stored array itself, so a caller's changes to it show in this model.
        return livenessDetectionQuestions;
    }

    /**
     * Saves the result's bitmaps, including those of every question, under
     * "LivenessDetectionImages". The images can be later retrieved by getting the image paths
     *
     * @param context the context
     */
    @Override
    public void saveImages(Context context) {
        // Selfie images are saved first. The base call swallows its own errors, so a failed selfie
        // save never stops the question saves.
        super.saveImages(context);
        for (LivenessDetectionQuestion livenessDetectionQuestion : livenessDetectionQuestions) {
            livenessDetectionQuestion.saveImages(context);
        }
    }
}
