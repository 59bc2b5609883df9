/*
 * Keeps a stack of detection pipelines that run as scan phases one after another, with the head as
 * the current phase. Pipelines entering through add or addAll are bound to this list by new stop,
 * phase and completion listeners and given the shared overlay wrapper. Popping clears the camera
 * frame processor, applies the verification model, removes the head and hands its result and
 * message to the new head, which is paused. The popped listener is then told either at once or
 * after a timer. Exceptions while pushing or popping reach the failure listener as a
 * ScanningException.
 */
package com.evnefen.scanplan.scan;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.enums.LivenessMode;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BaseScanner;
import unnamed.CompletionListenerImpl;
import unnamed.DetectionPipeline;
import unnamed.DisconnectListenerImpl;
import unnamed.FailureListenerImpl;
import unnamed.LoadListenerImpl;
import unnamed.OverlayMessage;
import unnamed.PhaseListenerImpl;
import unnamed.PoppedListenerImpl;
import unnamed.PushedListenerImpl;
import unnamed.StopListenerImpl;
import unnamed.ActivityHolder;
import unnamed.UiUpdateTask;

public class ScanPhaseList<T, O extends OverlayWrapperBase> extends LinkedList {

    /**
     * Wait before the popped listener is told, used only when the popped phase has a start time of
     * -1; zero or less means no wait.
     */
    private long scanPhasePopDelayMillis = 3000;
    public final static int DEFAULT_VALUE = 0;
    public static int currentIndex = DEFAULT_VALUE;
    /**
     * Last phase popped while others were still queued; it stays null until such a pop.
     */
    private DetectionPipeline<?, ?, O> previousPhase = null;
    private OnPoppedListener<T> onPoppedListener;
    private OnPushedListener onPushedListener;
    private OnFailureListener onFailureListener;
    private OnScanPhaseDisconnectListener onScanPhaseDisconnectListener;
    private OnLoadListener onLoadListener;
    private OverlayMessage verificationModel;
    private O overlayWrapper;

    public static OverlayMessage getVerificationModelFrom(ScanPhaseList list) {
        return list.verificationModel;
    }

    public static OnPoppedListener getOnPoppedListener(ScanPhaseList list) {
        return list.onPoppedListener;
    }

    /**
     * Does nothing unless a load listener is set and its scanner holds an activity reference, and
     * then posts a UI update only for Passive or ActiveAndPassive scan modes.
     */
    public static void notifyLivenessActivity(ScanPhaseList list) {
        if (list.onLoadListener != null) {
            LivenessDetectionScanningActivity activity;
            LivenessMode mode;
            OnLoadListener onLoadListener = list.onLoadListener;
            BaseScanner.ActivityCallback activityRef = ((LoadListenerImpl)onLoadListener).scanner.activityRef;
            if (activityRef != null) {
                mode = (activity = ((ActivityHolder)activityRef).activity).scanMethod;
                if (mode == LivenessMode.Passive || mode == LivenessMode.ActiveAndPassive) {
                    activity.runOnUiThread(new UiUpdateTask(activity));
                }
            }
        }
    }

    public ScanPhaseList(boolean show, O overlayWrapper) {
        verificationModel = new OverlayMessage(show);
        this.overlayWrapper = overlayWrapper;
    }

    /**
     * Only the localized message of e is carried over, into a ScanningException with the default
     * Sever severity.
     */
    public final void notifyFailure(Exception e) {
        ((FailureListenerImpl)this.onFailureListener).owner.fail(new ScanningException(e.getLocalizedMessage()));
    }

    public final void onScanError(ScanningException e) {
        notifyFailure(e);
    }

    public ScanPhaseList<T, O> setScanPhasePopDelayMillis(long scanPhasePopDelayMillis) {
        this.scanPhasePopDelayMillis = scanPhasePopDelayMillis;
        return this;
    }

    @Override
    public void push(Object o) {
        // The cast runs before the try, so a non-pipeline throws to the caller; errors from the
        // push or the pushed listener go to notifyFailure instead. Pushed pipelines skip the
        // wiring that add performs.
        DetectionPipeline r = (DetectionPipeline)o;
        try {
            super.push(r);
            ((PushedListenerImpl)this.onPushedListener).onPushed();
            return;
        }
        catch (Exception e) {
            notifyFailure(e);
            return;
        }
    }

    /**
     * Does nothing, not even notify, until a phase has been recorded; the record is kept, so
     * repeated calls push the same pipeline again.
     */
    public void pushPreviousPhase() {
        if (this.previousPhase == null) {
            return;
        }
        try {
            super.push(this.previousPhase);
            ((PushedListenerImpl)this.onPushedListener).onPushed();
            return;
        }
        catch (Exception e) {
            notifyFailure(e);
            return;
        }
    }

    /**
     * Any listeners or overlay the pipeline already had are replaced by ones bound to this list
     * before it is appended at the tail.
     */
    public boolean add(DetectionPipeline<?, ? super T, O> r) {
        r.stopListener = new StopListenerImpl(this);
        r.phaseListener = new PhaseListenerImpl(this);
        r.completionListener = new CompletionListenerImpl(this);
        r.overlay = overlayWrapper;
        return super.add(r);
    }

    @Override
    public boolean add(Object o) {
        return add((DetectionPipeline) o);
    }

    @Override
    public boolean addAll(Collection c) {
        boolean d;
        // Pipelines are wired while being copied, then appended in one call; a non-pipeline
        // element throws midway, leaving earlier ones wired but not added.
        ArrayList<DetectionPipeline> collection = new ArrayList<>();
        for (DetectionPipeline pipe : (Collection<DetectionPipeline>) c) {
            pipe.stopListener = new StopListenerImpl(this);
            pipe.phaseListener = new PhaseListenerImpl(this);
            pipe.completionListener = new CompletionListenerImpl(this);
            pipe.overlay = overlayWrapper;
            collection.add(pipe);
        }
        d = super.addAll(collection);
        return d;
    }

    public ScanPhaseList<T,O> setOnLoadListener(OnLoadListener onLoadListener){
        this.onLoadListener = onLoadListener;
        return this;
    }

    public ScanPhaseList<T,O> setOnFailureListener(OnFailureListener onFailureListener){
        this.onFailureListener = onFailureListener;
        return this;
    }

    @Override
    public DetectionPipeline<?, ? super T, O> pop(){
        try {
            OnScanPhaseDisconnectListener onScanPhaseDisconnectListener = this.onScanPhaseDisconnectListener;
            OverlayMessage overlayVerification = this.verificationModel;
            // The disconnect listener must be a DisconnectListenerImpl; its scanner supplies the
            // camera source and applies the verification model.
            BaseScanner scanner = ((DisconnectListenerImpl) onScanPhaseDisconnectListener).scanner;
            CameraSource cameraSource = scanner.cameraSource;
            if (cameraSource != null) {
                cameraSource.setFrameProcessor(null);
            }
            scanner.applyVerification(overlayVerification);
            final DetectionPipeline current = (DetectionPipeline) super.pop();
            final Object resultData = current.result;
            // Size is read after the removal, so popping the only phase gives true and leaves
            // previousPhase and any message or result hand-over untouched.
            boolean isLastPop = 0 == size();
            if (!isLastPop) {
                this.previousPhase = current;

                // Only when the model is enabled does the outgoing phase's message become both its
                // text and the new head's message.
                if (this.verificationModel.enabled) {
                    this.verificationModel.text = current.getMessage();
                    this.getFirst().message = this.verificationModel.text;
                }
                this.getFirst().result = resultData;
                this.getFirst().pause();

                // For example, delay 3000 with start time -1 waits 3000 ms; start time 1500 waits
                // 1500 ms whatever the delay; start time 0, or -1 with delay 0, calls the listener
                // at once.
                if (scanPhasePopDelayMillis > 0 && current.startTime == -1) {
                    // The daemon timer runs onPopped once on its own thread; cancelling in finally
                    // ends that thread even if the listener throws, and such an error never
                    // reaches the failure listener.
                    final Timer popTimer = new Timer(true);
                    popTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Listener and verification model are read when the task fires, so
                            // changes made during the wait are used.
                            try {
                                ((PoppedListenerImpl)ScanPhaseList.getOnPoppedListener(ScanPhaseList.this)).onPopped(resultData, isLastPop, ScanPhaseList.getVerificationModelFrom(ScanPhaseList.this));
                            } finally {
                                popTimer.cancel();
                            }
                        }
                    }, scanPhasePopDelayMillis);
                } else if (current.startTime > 0) {
                    final Timer popTimer = new Timer(true);
                    popTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                ((PoppedListenerImpl)ScanPhaseList.getOnPoppedListener(ScanPhaseList.this)).onPopped(resultData, isLastPop, ScanPhaseList.getVerificationModelFrom(ScanPhaseList.this));
                            } finally {
                                popTimer.cancel();
                            }
                        }
                    }, current.startTime);
                } else {
                    OnPoppedListener<T> onPoppedListener = this.onPoppedListener;
                    OverlayMessage verificationModel = this.verificationModel;
                    ((PoppedListenerImpl)onPoppedListener).onPopped(resultData, isLastPop, verificationModel);
                }
            } else {
                OnPoppedListener<T> onPoppedListener = this.onPoppedListener;
                OverlayMessage verificationModel = this.verificationModel;
                ((PoppedListenerImpl)onPoppedListener).onPopped(resultData, isLastPop, verificationModel);
            }


            return current;
        } catch (Exception e) {
            // Any failure, including a pop on an empty list after the scanner steps, goes to the
            // failure listener and the caller gets null.
            notifyFailure(e);
            return null;
        }
    }



    /**
     * Declares no methods, like the other listener interfaces here; the list casts each listener
     * to its implementation class to call it.
     */
    public interface OnFailureListener {


    }

    public interface OnLoadListener {


    }


    public interface OnScanPhaseDisconnectListener {


    }

    public interface OnPushedListener {
            }

    public interface OnPoppedListener<T> {


    }

    @Override
    public DetectionPipeline getFirst() {
        return (DetectionPipeline) super.getFirst();
    }

    public OverlayMessage getVerificationModel() {
        return this.verificationModel;
    }

    public void setOnPoppedListener(OnPoppedListener<T> onPopListener) {
        this.onPoppedListener = onPopListener;
    }

    public void setOnPushedListener(OnPushedListener onPushedListener) {
        this.onPushedListener = onPushedListener;
    }

    public ScanPhaseList<T, O> setOnScanPhaseDisconnectListener(OnScanPhaseDisconnectListener cb) {
        this.onScanPhaseDisconnectListener = cb;
        return this;
    }
}
