/*
 * A face-capture phase driven by a countdown. Each frame with exactly one face records its bounds
 * and starts a countdown, or restarts it after an error. The ticks show a localized instruction
 * followed by the whole seconds left. Zero faces or several faces cancel the countdown and show an
 * error. When the countdown finishes, a CountdownFinishedTask carrying the model is posted to the
 * main looper. onResult and reset both cancel any running timer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class LivenessStateHandler extends DetectionPipeline<List<FrameData>, ActiveLivenessDetectionModel, OverlayWrapper> {

    public Rect faceBounds;
    public Bitmap frame;
    public LocalizedTextProvider2 messages;
    public CountDownTimerBase countdownTimer;
    public EventListenerSet eventListenerSet;
    public MessageType state = MessageType.Instruction;


    public LivenessStateHandler(VisionImageProcessor<List<FrameData>> processor, EventListenerSet eventListenerSet, LocalizedTextProvider2 livenessDetectionMessages) {
        super(processor);
        this.eventListenerSet = eventListenerSet;
        this.messages = livenessDetectionMessages;
    }

    @Override
    public void onResult() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // The overlay is blanked only when a timer existed.
            overlay.runOnMainThread(new OverlayMessageTask(overlay, ""));
        }
    }

    @Override
    public void reset() {
        if (countdownTimer != null)
            countdownTimer.cancel();
        // Setting the timer to null lets the next single-face frame start a fresh countdown.
        countdownTimer = null;
    }

    @Override
    public void process(ActiveLivenessDetectionModel model,
                        List<FrameData> faces, Bitmap originalFrame) throws ScanningException {
        try {
            String errorMessage;
            // The frame is stored on every call, including frames that lead to an error.
            this.frame = originalFrame;

            if (!faces.isEmpty()) {
                if (faces.size() == 1) {
                    FrameData face = faces.get(0);
                    faceBounds = face.boundingBox;
                    // Cases: Instruction with no timer starts one; Error switches back to
                    // Instruction and starts a new one; Instruction with a timer already present
                    // leaves it running.
                    if (countdownTimer == null && state == MessageType.Instruction)
                        startCountdown(model);
                    if (state != MessageType.Instruction) {
                        state = MessageType.Instruction;
                        startCountdown(model);
                    }
                    // A single face never reaches showError.
                    return;
                } else {
                    errorMessage = messages.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);

                }
            } else {
                errorMessage = messages.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
            }

            showError(errorMessage);
        } catch (Exception e) {
            // Any exception, including failures to look up a message, is rethrown as a
            // ScanningException carrying only its message.
            throw new ScanningException(e.getLocalizedMessage());
        }
    }

    @Override
    public void pause() {
        // This only clears the isCountingDown flag on the event set; the timer itself is not
        // cancelled here.
        eventListenerSet.isCountingDown = false;
    }

    public final void showError(String errorMessage) {
        // Acts only on entering Error, so repeated bad frames do not post the message again.
        if (state != MessageType.Error) {
            state = MessageType.Error;
            // The overlay is blanked and the timer cancelled before the error text is posted.
            overlay.runOnMainThread(new OverlayMessageTask(overlay, ""));
            if (countdownTimer != null)
                countdownTimer.cancel();
            overlay.runOnMainThread(new OverlayMessageTask(overlay, errorMessage));
        }
    }

    public final void startCountdown(ActiveLivenessDetectionModel model) {
        // The timer is built with 3000 and 1000; onTick divides the remaining milliseconds by
        // 1000.
        CountDownTimerBase timer = new CountDownTimerBase(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (overlay != null) {
                    String overlayMessage = null;
                    // Integer division truncates: 2999 ms gives 2, and 999 ms gives 0.
                    int timeRemaining = (int) (millisUntilFinished / 1000);
                    try {
                        // If the text lookup throws, overlayMessage stays null and is passed to
                        // showMessage as null.
                        overlayMessage = messages.getMessage(LocalizationText.PASSIVE_END_FACE_CAPTURE_INSTRUCTION_TEXT) + timeRemaining;
                    } catch (LivenessException e) {
                        e.printStackTrace();
                    }
                    overlay.showMessage(overlayMessage);
                }
            }

            @Override
            public void onFinish() {
                // Finishing work is posted to a Handler on the main looper, so it runs on the main
                // thread whichever thread the timer calls back on.
                new Handler(Looper.getMainLooper()).post(new CountdownFinishedTask(LivenessStateHandler.this, model));
            }
        };
        timer.start();
        // The timer is stored after start, replacing any earlier reference without cancelling it.
        countdownTimer = timer;
    }
}
