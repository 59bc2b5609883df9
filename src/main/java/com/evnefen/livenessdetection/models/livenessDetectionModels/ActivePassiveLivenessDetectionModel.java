package com.evnefen.livenessdetection.models.livenessDetectionModels;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that holds active passive liveness detection controller results
 * <p>
 */
@Keep
public class ActivePassiveLivenessDetectionModel extends LivenessDetectionModel {
    // Liveness Confidence
    private float livenessConfidence;

    // Liveness Detection Questions
    private LivenessDetectionQuestion[] livenessDetectionQuestions;

    /**
     * Empty constructor
     */
    public ActivePassiveLivenessDetectionModel() {
        // Live by default, with confidence at the float default 0 and questions null. The image
        // helpers and saveImages iterate the questions, so they need them set.
        super(true, null, null);
    }

    /**
     * Constructor
     *
     * @param livenessConfidence           passive result from liveness detection
     * @param isLive                       active results from liveness detection
     * @param selfieImage                  selfie image
     * @param croppedSelfieImage           cropped selfie image
     * @param livenessDetectionQuestions   liveness detection questions
     */
    public ActivePassiveLivenessDetectionModel(boolean isLive, float livenessConfidence,
                                               Bitmap selfieImage, Bitmap croppedSelfieImage,
                                               LivenessDetectionQuestion[]
                                                       livenessDetectionQuestions) {
        // isLive and livenessConfidence are stored independently. Nothing here ties the flag to a
        // confidence threshold.
        super(isLive, selfieImage, croppedSelfieImage);
        this.livenessDetectionQuestions = livenessDetectionQuestions;
        this.livenessConfidence = livenessConfidence;
    }

    /**
     * Constructor
     *
     * @param livenessConfidence           liveness confidence
     */
    public ActivePassiveLivenessDetectionModel(float livenessConfidence) {
        // Sets only the confidence; questions stay null.
        super(true, null, null);
        this.livenessConfidence = livenessConfidence;
    }

    /**
     * Constructor
     *
     * @param livenessDetectionQuestions   {@link LivenessDetectionQuestion}
     */
    public ActivePassiveLivenessDetectionModel(LivenessDetectionQuestion[]
                                                       livenessDetectionQuestions) {
        // Sets only the questions; confidence keeps the float default 0.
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
        // Adds one entry per question, in array order, and null where a question has no action
        // image.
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
        // Adds one entry per question, in array order, and null where a question has no focus
        // image.
        List<Bitmap> bitmaps = new ArrayList<>();
        for (LivenessDetectionQuestion livenessDetectionQuestion : livenessDetectionQuestions) {
            bitmaps.add(livenessDetectionQuestion.getFocusImage());
        }
        return bitmaps;
    }

    /**
     * Gets the liveness confidence
     *
     * @return liveness confidence
     */
    @Keep
    public float getLivenessConfidence() {
        // No range is enforced. The value is returned as passed in, or 0 when the constructor took
        // none.
        return livenessConfidence;
    }

    /**
     * Gets the liveness detection questions
     *
     * @return liveness detection questions
     */
    @Keep
    public LivenessDetectionQuestion[] getLivenessDetectionQuestions() {
        // Returns the stored array itself, not a copy.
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
        // Selfie images are saved before the question images. The base call swallows its own
        // errors, so the questions are still saved.
        super.saveImages(context);
        for (LivenessDetectionQuestion livenessDetectionQuestion : livenessDetectionQuestions) {
            livenessDetectionQuestion.saveImages(context);
        }
    }
}
