/*
 * Runs an active liveness check as a sequence of facial-action phases on a camera feed. The
 * constructor fixes the action order by shuffling it while keeping Selfie last. createOverlay and
 * createScanPhaseList both read that order, so the on-screen instructions match the phases.
 * initialize() builds the event listener set handed to each phase processor, plus two state
 * handlers. It has to run before dispatchPhaseEnd and release, which dereference what it builds.
 * Lifecycle callbacks reset or complete the overlay and report success or failure through the
 * primary handler.
 */
package com.evnefen.livenessdetection;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.ActiveLivenessInstructionOverlay;
import com.evnefen.livenessdetection.overlay.BrandingOverlay;
import com.evnefen.livenessdetection.overlay.CameraTorchView;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.livenessdetection.overlay.VerificationTextOverlay;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActionCallbackA;
import unnamed.ActionCallbackB;
import unnamed.ActionCallbackC;
import unnamed.ActionCallbackE;
import unnamed.BaseScanner;
import unnamed.DetectorCallback;
import unnamed.EventListenerSet;
import unnamed.LocalizedTextProvider2;
import unnamed.OverlayMessage;
import unnamed.PrimaryPhaseCallback;
import unnamed.PrimaryStateHandler;
import unnamed.ProgressTracker;
import unnamed.SecondaryPhaseCallback;
import unnamed.ScanMessages;
import unnamed.SecondaryStateHandler;

/**
 * Describes the behaviour of scan
 */
public class ActiveLivenessScan2 extends BaseScanner
{

    /**
     * Per instance, so each scan has the callbacks of its own initialize() here.
     */
    public PrimaryStateHandler primaryHandler;
    /**
     * Built in initialize() with its own pair of phase callbacks; only release() uses it here.
     */
    public SecondaryStateHandler secondaryHandler;
    /**
     * Evaluated when the object is created, before the constructor body runs, from the language of
     * the instance returned by getBuiltInstance().
     */
    public LocalizedTextProvider2 localizer = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage());
    /**
     * After the constructor this holds the shuffled order, with Selfie last when present; it
     * drives both the instruction overlay and the phase list.
     */
    public ActiveLivenessDetectionAction[] actions;

    public ProgressTracker progressTracker;
    /**
     * Created in initialize() and handed to every phase processor; its shouldNotify flag gates
     * success notifications.
     */
    public EventListenerSet eventListenerSet;

    public ActiveLivenessScan2(Context appContext, CameraSource cameraSource, @Nullable ActiveLivenessDetectionAction[] actions) throws LivenessException, ScanningException
    {
        super(appContext, cameraSource);

        // Null selects all nine actions, Selfie among them.
        if (actions == null)
            this.actions = new ActiveLivenessDetectionAction[]
                    {
                            ActiveLivenessDetectionAction.Blink,
                            ActiveLivenessDetectionAction.LookDown,
                            ActiveLivenessDetectionAction.LookUp,
                            ActiveLivenessDetectionAction.Smile,
                            ActiveLivenessDetectionAction.TiltHeadLeft,
                            ActiveLivenessDetectionAction.TiltHeadRight,
                            ActiveLivenessDetectionAction.TurnHeadLeft,
                            ActiveLivenessDetectionAction.TurnHeadRight,
                            ActiveLivenessDetectionAction.Selfie
                    };
        else
            this.actions = actions;


        // Important
        // - Selfie should always be last
        // - Selfie is only added to the end of the list that was randomized by this line below

        ActiveLivenessDetectionAction[] finalActions = this.actions;
        // Copying into an ArrayList allows remove, which the fixed-size Arrays.asList view
        // rejects.
        List<ActiveLivenessDetectionAction> actionsList = new ArrayList<>(Arrays.asList(finalActions));

        // contains and remove act on the first Selfie only, so with two in the input the second
        // one stays in the shuffle.
        boolean reAddSelfie = actionsList.contains(ActiveLivenessDetectionAction.Selfie);
        if (reAddSelfie)
            actionsList.remove(ActiveLivenessDetectionAction.Selfie);

        Collections.shuffle(actionsList);

        if (reAddSelfie)
            actionsList.add(ActiveLivenessDetectionAction.Selfie);


        // The list always has the same length as finalActions, so toArray fills that array in
        // place; when the caller passed an array, that array ends up reordered too.
        ActiveLivenessDetectionAction[] objectArray = actionsList.toArray(finalActions);
        this.actions = objectArray;
    }

    @Override
    public OverlayWrapperBase createOverlay()
    {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutOverlay = new CircleCutoutOverlay(getApplicationContext());
        builder.brandingTextOverlay = new BrandingOverlay(getApplicationContext());
        builder.verificationTextOverlay = new VerificationTextOverlay(getApplicationContext());
        // Receives the shuffled actions, so instructions follow the same order as the phases.
        builder.instructionTextOverlay = new ActiveLivenessInstructionOverlay(getApplicationContext(), actions);
        builder.cameraTorchView = new CameraTorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<ActiveLivenessDetectionModel, OverlayWrapper> createScanPhaseList()
    {
        ArrayList phases = new ArrayList<>();

        // One processor per action, in array order, which keeps the phase sequence aligned with
        // the instruction overlay.
        for (ActiveLivenessDetectionAction action : actions)
            phases.add(action.createProcessor(eventListenerSet));

        // The cast relies on overlay being the OverlayWrapper that createOverlay builds.
        return new ActiveLivenessPhaseList(true, (OverlayWrapper) overlay, phases);
    }

    @Override
    public void initialize()
    {
        progressTracker = new ProgressTracker(getApplicationContext());

        EventListenerSet set = new EventListenerSet();
        set.actionCallbackA = new ActionCallbackA(this);
        set.actionCallbackB = new ActionCallbackB(this);
        set.actionCallbackC = new ActionCallbackC(this);
        set.detectorCallback = new DetectorCallback(this);
        set.actionCallbackE = new ActionCallbackE(this);
        eventListenerSet = set;

        // Each handler gets newly created callback instances, so no callback object is shared
        // between the two handlers.
        PrimaryStateHandler primaryStateHandler = new PrimaryStateHandler();
        primaryStateHandler.primaryCallback = new PrimaryPhaseCallback(this);
        primaryStateHandler.secondaryCallback = new SecondaryPhaseCallback(this);
        primaryHandler = primaryStateHandler;

        SecondaryStateHandler secondaryStateHandler = new SecondaryStateHandler();
        secondaryStateHandler.primaryCallback = new PrimaryPhaseCallback(this);
        secondaryStateHandler.secondaryCallback = new SecondaryPhaseCallback(this);
        secondaryHandler = secondaryStateHandler;
    }

    @Override
    public void onScanPaused()
    {

    }

    @Override
    public void onScanStarted()
    {
        // Started by user
        this.dispatchPhaseEnd(ScanMessages.userStarted());
    }

    @Override
    public void onScanCancelled()
    {
        ((OverlayWrapper) this.overlay).reset();
    }

    @Override
    public void onScanError(final OverlayMessage result)
    {
        // The handler is null until initialize() runs; the overlay is reset either way.
        if (this.primaryHandler != null)
            this.primaryHandler.notifyFailure();

        ((OverlayWrapper) this.overlay).reset();
    }

    @Override
    public void onScanComplete(final OverlayMessage result)
    {
        ((OverlayWrapper) this.overlay).showCompleted();

        // showCompleted runs before the pass check, so a failed result still reaches it.
        this.dispatchPhaseEnd(result);
    }

    public final void dispatchPhaseEnd(OverlayMessage result)
    {
        // Needs eventListenerSet from initialize(), since it is dereferenced here; a failed result
        // or disabled notifications end the call early.
        if (!result.passed || !this.eventListenerSet.shouldNotify)
            return;

        if (this.primaryHandler != null)
            this.primaryHandler.notifySuccess();
    }

    /**
     * Requires initialize() to have run, since both handlers are dereferenced without a
     * null check.
     */
    @Override
    public void release()
    {
        super.release();
        this.primaryHandler.release();
        this.secondaryHandler.release();
    }
}
