/*
 * Runs a combined active and passive liveness check as a sequence of phases on a camera feed. The
 * constructor fixes the action order. Selfie, OzAuth and OzLivenessDetection are taken out and the
 * rest shuffled. Then Selfie is appended and OzAuth is put first, and createOverlay and
 * createScanPhaseList both read the result. initialize() builds the listener set passed to each
 * phase, plus two state handlers held in static fields and so shared by every instance. Lifecycle
 * callbacks show messages, reset or complete the overlay, and report the result through the
 * primary handler.
 */
package com.evnefen.livenessdetection;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.ActivePassiveInstructionOverlay;
import com.evnefen.livenessdetection.overlay.BrandingOverlay;
import com.evnefen.livenessdetection.overlay.CameraTorchView;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.livenessdetection.overlay.VerificationTextOverlay;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivePassivePrimaryErrorCallback;
import unnamed.ActivePassivePrimaryInstructionCallback;
import unnamed.ActivePassiveSecondaryErrorCallback;
import unnamed.ActivePassiveSecondaryInstructionCallback;
import unnamed.ActivePassiveEventListenerSet;
import unnamed.BaseScanner;
import unnamed.LocalizedTextProvider2;
import unnamed.OverlayMessage;
import unnamed.PrimaryPhaseCallbackAP;
import unnamed.PrimaryStateHandler;
import unnamed.ProgressTracker;
import unnamed.SecondaryPhaseCallbackAP;
import unnamed.SecondaryStateHandler;
import unnamed.SessionHolderCallback;

public class ActivePassiveLivenessScan extends BaseScanner<ActivePassiveLivenessDetectionModel, OverlayWrapper>
{

    /**
     * Static: each initialize() replaces the handlers for all instances, and release() on any
     * instance releases whichever handlers are current.
     */
    public static PrimaryStateHandler primaryHandler;
    public static SecondaryStateHandler secondaryHandler;
    public LocalizedTextProvider2 localizer = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage());
    /**
     * After the constructor: OzAuth first, shuffled actions in between, Selfie last when given;
     * feeds both the instruction overlay and the phase list.
     */
    public ActivePassiveLivenessDetectionAction[] actions;

    public ProgressTracker progressTracker;
    /**
     * Set in initialize() and given to every phase; shouldNotify gates the success call in
     * onScanComplete.
     */
    public ActivePassiveEventListenerSet eventListenerSet;

    public ActivePassiveLivenessScan(Context appContext, CameraSource cameraSource, @Nullable ActivePassiveLivenessDetectionAction[] actions) throws LivenessException, ScanningException
    {
        super(appContext, cameraSource);

        // Null selects nine actions without OzAuth or OzLivenessDetection; OzAuth is added further
        // down regardless.
        if (actions == null)
            this.actions = new ActivePassiveLivenessDetectionAction[]
                    {
                            ActivePassiveLivenessDetectionAction.Blink,
                            ActivePassiveLivenessDetectionAction.LookDown,
                            ActivePassiveLivenessDetectionAction.LookUp,
                            ActivePassiveLivenessDetectionAction.Smile,
                            ActivePassiveLivenessDetectionAction.TiltHeadLeft,
                            ActivePassiveLivenessDetectionAction.TiltHeadRight,
                            ActivePassiveLivenessDetectionAction.TurnHeadLeft,
                            ActivePassiveLivenessDetectionAction.TurnHeadRight,
                            ActivePassiveLivenessDetectionAction.Selfie,
                    };
        else
            this.actions = actions;


        // Important
        // - Selfie should always be last
        // - Selfie is only added to the end of the list that was randomized by this line below
        // - OzAuth should always be first

        ActivePassiveLivenessDetectionAction[] finalActions = this.actions;
        List<ActivePassiveLivenessDetectionAction> actionsList = new ArrayList<>(Arrays.asList(finalActions));

        // All three flags are read before any removal; of them, only the Selfie flag controls a
        // re-add.
        boolean reAddSelfie = actionsList.contains(ActivePassiveLivenessDetectionAction.Selfie);
        boolean reAddOzAuth = actionsList.contains(ActivePassiveLivenessDetectionAction.OzAuth);
        boolean reAddOzLiveness = actionsList.contains(ActivePassiveLivenessDetectionAction.OzLivenessDetection);
        if (reAddSelfie)
            actionsList.remove(ActivePassiveLivenessDetectionAction.Selfie);

        if (reAddOzAuth)
            actionsList.remove(ActivePassiveLivenessDetectionAction.OzAuth);

        // OzLivenessDetection is removed and never added back, so it takes no part in the
        // resulting order.
        if (reAddOzLiveness)
            actionsList.remove(ActivePassiveLivenessDetectionAction.OzLivenessDetection);

        // Only the remaining actions are shuffled; the pinned ones are positioned afterwards.
        Collections.shuffle(actionsList);

        if (reAddSelfie)
            actionsList.add(ActivePassiveLivenessDetectionAction.Selfie);

        // Added unconditionally and after Selfie, so it lands at index 0 even when the caller left
        // it out. The default input gives OzAuth, eight shuffled actions, then Selfie: ten
        // entries.
        actionsList.add(0, ActivePassiveLivenessDetectionAction.OzAuth);


        // toArray reuses finalActions only when the list fits in it; with the default input the
        // list has ten entries against nine slots, so a new array is returned.
        ActivePassiveLivenessDetectionAction[] objectArray = actionsList.toArray(finalActions);
        this.actions = objectArray;
    }

    @Override
    public OverlayWrapper createOverlay()
    {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutOverlay = new CircleCutoutOverlay(getApplicationContext());
        builder.brandingTextOverlay = new BrandingOverlay(getApplicationContext());
        builder.verificationTextOverlay = new VerificationTextOverlay(getApplicationContext());
        // Gets the reordered actions, so instructions follow the phase order.
        builder.instructionTextOverlay = new ActivePassiveInstructionOverlay(getApplicationContext(), actions);
        builder.cameraTorchView = new CameraTorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<ActivePassiveLivenessDetectionModel, OverlayWrapper> createScanPhaseList()
    {
        ArrayList phases = new ArrayList<>();

        for (ActivePassiveLivenessDetectionAction action : actions)
        {
            // Each action supplies its phase from the application context and the listener set, in
            // array order.
            phases.add(action.getScanPhase(getApplicationContext(),eventListenerSet));
        }

        // overlay already has the OverlayWrapper type through the generic base, so it is passed
        // without a cast.
        return new ActivePassivePhaseList(true, overlay, phases);
    }

    @Override
    public void initialize()
    {
        progressTracker = new ProgressTracker(getApplicationContext());

        ActivePassiveEventListenerSet set = new ActivePassiveEventListenerSet();
        set.sessionHolderCallback = new SessionHolderCallback(this);
        set.activePassiveCallbackB = new ActivePassivePrimaryErrorCallback(this);
        set.activePassiveCallbackC = new ActivePassivePrimaryInstructionCallback(this);
        set.activePassiveCallbackD = new ActivePassiveSecondaryErrorCallback(this);
        set.activePassiveCallbackE = new ActivePassiveSecondaryInstructionCallback(this);
        eventListenerSet = set;

        // Each handler gets its own new pair of phase callbacks; assigning the static fields
        // replaces any handlers set by an earlier instance.
        PrimaryStateHandler primaryStateHandler = new PrimaryStateHandler();
        primaryStateHandler.primaryCallback = new PrimaryPhaseCallbackAP(this);
        primaryStateHandler.secondaryCallback = new SecondaryPhaseCallbackAP(this);
        primaryHandler = primaryStateHandler;

        SecondaryStateHandler secondaryStateHandler = new SecondaryStateHandler();
        secondaryStateHandler.primaryCallback = new PrimaryPhaseCallbackAP(this);
        secondaryStateHandler.secondaryCallback = new SecondaryPhaseCallbackAP(this);
        secondaryHandler = secondaryStateHandler;
    }

    @Override
    public void onScanPaused()
    {

    }

    @Override
    public void onScanStarted()
    {
        try
        {
            // Shows the localized starting text. If the lookup throws LivenessException, the trace
            // is printed and the scan goes on with no message.
            this.overlay.showMessage(localizer.getMessage(LocalizationText.ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT));
        } catch (LivenessException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanCancelled()
    {
        this.overlay.reset();
    }

    @Override
    public void onScanError(final OverlayMessage result)
    {
        // Null only until some instance has run initialize(); the overlay is reset regardless.
        if (ActivePassiveLivenessScan.primaryHandler != null)
            ActivePassiveLivenessScan.primaryHandler.notifyFailure();

        this.overlay.reset();
    }

    @Override
    public void onScanComplete(final OverlayMessage result)
    {
        // Runs before the pass check, so the overlay shows completion for failed results too.
        this.overlay.showCompleted();

        // Success is reported only for a passed result with shouldNotify set; eventListenerSet
        // must already exist from initialize().
        if (!result.passed || !this.eventListenerSet.shouldNotify)
            return;

        if (ActivePassiveLivenessScan.primaryHandler != null)
            ActivePassiveLivenessScan.primaryHandler.notifySuccess();
    }

    @Override
    public void release()
    {
        super.release();
        // The static handlers are dereferenced without a null check, so initialize() must have run
        // on some instance first.
        ActivePassiveLivenessScan.primaryHandler.release();
        ActivePassiveLivenessScan.secondaryHandler.release();
    }
}
