/*
 * Runs one liveness step per camera frame, using the faces found in that frame. Exactly one face
 * starts a 3-second countdown, while no faces or several faces show a localized error on the
 * overlay. When the countdown finishes, the last frame's bitmap is encoded and sent in a
 * VerificationRequest with success and error callbacks. messageType and timer are shared by
 * process, showError, onResult and reset. messageType makes an error post once per error spell,
 * and lets a return to one face restart the countdown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class LivenessDetectionProcessor2 extends DetectionPipeline
{
    /**
     * Starts as Instruction. It becomes Error in showError and goes back to Instruction in process
     * when exactly one face is seen.
     */
    public MessageType messageType;
    public ActivePassiveEventListenerSet listener;
    public Rect faceBounds;
    public Bitmap lastBitmap;
    public CountDownTimerBase timer;
    /**
     * A weak reference does not keep the Context alive. If the Context has been collected, get()
     * returns null, and that null is what reaches the request.
     */
    public final WeakReference<Context> contextRef;
    public LocalizedTextProvider2 localizer;
    
    public LivenessDetectionProcessor2(final VisionImageProcessor<List<FrameData>> visionImageProcessor, final ActivePassiveEventListenerSet listener, final Context value, final LocalizedTextProvider2 localizer) {
        super(visionImageProcessor);
        this.messageType = MessageType.Instruction;
        this.listener = listener;
        this.contextRef = new WeakReference<Context>(value);
        this.localizer = localizer;
    }
    
    @Override
    public void onResult() {
        final CountDownTimerBase timer = this.timer;
        // The countdown is cancelled and the overlay text cleared, but the field is not nulled.
        // Until reset runs, process restarts the countdown only after an error.
        if (timer != null) {
            timer.cancel();
            final OverlayWrapper overlay = (OverlayWrapper)this.overlay;
            overlay.post(new OverlayMessageTask(overlay, ""));
        }
    }
    
    @Override
    public void reset() {
        // With the field cleared, the next single-face frame in Instruction mode starts a fresh
        // countdown.
        this.timer = null;
    }
    
    @Override
    public void process(final Object o, final Object o2, final Bitmap lastBitmap) throws ScanningException {
        final ActivePassiveLivenessDetectionModel activePassiveLivenessDetectionModel = (ActivePassiveLivenessDetectionModel)o;
        final List list = (List)o2;
        try {
            // The bitmap is stored for every frame, so verification sends the frame seen most
            // recently when the countdown ends.
            this.lastBitmap = lastBitmap;
            final String message;
            if (!list.isEmpty()) {
                // Example trace: one face starts the countdown; zero faces then cancel it through
                // showError and set Error; one face again sets Instruction and starts a new
                // countdown, even though the old timer field is still non-null.
                if (list.size() == 1) {
                    this.faceBounds = ((FrameData)list.get(0)).boundingBox;
                    if (this.timer == null && this.messageType == MessageType.Instruction) {
                        this.startCountdown(activePassiveLivenessDetectionModel);
                    }
                    if (this.messageType != MessageType.Instruction) {
                        this.messageType = MessageType.Instruction;
                        this.startCountdown(activePassiveLivenessDetectionModel);
                    }
                    return;
                }
                // Reached when two or more faces are detected.
                message = this.localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
            }
            else {
                message = this.localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
            }
            this.showError(message);
        }
        catch (Exception ex) {
            // Any failure, including a LivenessException from the localizer, is rethrown as
            // ScanningException carrying only its localized message, without the original
            // exception.
            throw new ScanningException(ex.getLocalizedMessage());
        }
    }
    
    @Override
    public void pause() {
        // A LivenessException from the localizer is only printed, so the listener below is still
        // disabled.
        try {
            ((OverlayWrapper)this.overlay).showStatusText(this.localizer.getMessage(LocalizationText.ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT));
        }
        catch (LivenessException ex) {
            ex.printStackTrace();
        }
        this.listener.enabled = false;
    }
    
    public final void showError(final String s) {
        // While already in Error, later error frames are ignored, even if the message would
        // differ, for example switching from no faces to multiple faces.
        if (this.messageType != MessageType.Error) {
            this.messageType = MessageType.Error;
            final OverlayWrapper overlay = (OverlayWrapper)this.overlay;
            // An empty message is posted first to clear the overlay, and the error text is posted
            // after it.
            overlay.post(new OverlayMessageTask(overlay, ""));
            final CountDownTimerBase timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            final OverlayWrapper overlay2 = (OverlayWrapper)this.overlay;
            overlay2.post(new OverlayMessageTask(overlay2, s));
        }
    }
    
    public static void startVerification(final LivenessDetectionProcessor2 livenessDetectionProcessor2, final ActivePassiveLivenessDetectionModel activePassiveLivenessDetectionModel) throws ScanningException {
        // The processor must not be null.
        Objects.requireNonNull(livenessDetectionProcessor2);
        try {
            final DetectionPipeline.CompletionListener completionListener = livenessDetectionProcessor2.completionListener;
            // The phase list is notified only when a completion listener is set.
            if (completionListener != null) {
                ScanPhaseList.notifyLivenessActivity(((CompletionListenerImpl)completionListener).phaseList);
            }
            // Stops any countdown and clears the overlay before the request is built.
            livenessDetectionProcessor2.onResult();
            final VerificationRequest verificationRequest = new VerificationRequest();
            verificationRequest.callback = new VerificationCallback(livenessDetectionProcessor2, activePassiveLivenessDetectionModel);
            verificationRequest.errorCallback = new ErrorCallback(livenessDetectionProcessor2);
            // The third argument is "Bearer " followed by getMessage().
            verificationRequest.execute(livenessDetectionProcessor2.contextRef.get(), ScanUtils.encodeBitmap(livenessDetectionProcessor2.lastBitmap), "Bearer " + livenessDetectionProcessor2.getMessage());
        }
        catch (Exception ex) {
            throw new ScanningException(ex.getLocalizedMessage());
        }
    }
    
    public final void startCountdown(final ActivePassiveLivenessDetectionModel activePassiveLivenessDetectionModel) {
        // Counts down 3000 ms, with a tick every 1000 ms.
        final CountDownTimerBase timer = new CountDownTimerBase(3000L, 1000L) {
            @Override
            public void onTick(final long n) {
                if (LivenessDetectionProcessor2.this.overlay != null) {
                    // Remaining milliseconds become whole seconds by integer division: 2500 gives
                    // 2, which is appended to the instruction text.
                    final int n2 = (int)(n / 1000L);
                    String message = null;
                    try {
                        message = LivenessDetectionProcessor2.this.localizer.getMessage(LocalizationText.PASSIVE_END_FACE_CAPTURE_INSTRUCTION_TEXT) + n2;
                    }
                    catch (LivenessException ex) {
                        ex.printStackTrace();
                    }
                    ((OverlayWrapper)LivenessDetectionProcessor2.this.overlay).showCountdownText(message);
                }
            }
            
            @Override
            public void onFinish() {
                try {
                    LivenessDetectionProcessor2.startVerification(LivenessDetectionProcessor2.this, activePassiveLivenessDetectionModel);
                }
                catch (ScanningException ex) {
                    // A failed verification start is only printed and does not escape the timer
                    // callback.
                    ex.printStackTrace();
                }
            }
        };
        timer.start();
        // The timer is assigned only after start() is called.
        this.timer = timer;
    }
}
