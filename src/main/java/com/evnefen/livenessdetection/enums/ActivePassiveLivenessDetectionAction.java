/*
 * Enumerates the face actions used in combined active and passive liveness checks. Each two-string
 * constant keeps an English key, which getLanguageSymbol maps to an instruction and focus symbol
 * pair. resolveTexts turns that pair into localized text through a provider built from the
 * configured language. getScanPhase then builds the detection pipeline for the constant and passes
 * it that same provider. Resolution is lazy and synchronized: the constructor tries first, and
 * every getter and getScanPhase retries until a provider is stored.
 */
package com.evnefen.livenessdetection.enums;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

import java.util.List;

import unnamed.ActivePassiveLivenessHandler;
import unnamed.BlinkScanPhase;
import unnamed.FrameData;
import unnamed.FaceDetectorProcessor;
import unnamed.DetectionPipeline;
import unnamed.LivenessAction;
import unnamed.LivenessDetectionProcessor;
import unnamed.LivenessDetectionProcessor2;
import unnamed.ActivePassiveEventListenerSet;
import unnamed.LivenessProcessor;
import unnamed.LocalizedTextProvider2;
import unnamed.LookDownScanPhase;
import unnamed.PassiveLivenessProcessor;
import unnamed.ScreenData;
import unnamed.SmileScanPhase;
import unnamed.TiltHeadLeftScanPhase;
import unnamed.TurnHeadRightScanPhase;

/**
 * Each constant's localized texts are resolved once, when the enum class is first initialised or,
 * if the SDK instance is not built yet, on first use, using the language configured at that
 * moment. Later language changes are not picked up.
 */
@Keep
public enum ActivePassiveLivenessDetectionAction implements LivenessAction {
    /**
     * The first string of each two-argument constant is the English key that getLanguageSymbol
     * matches; for example, "Look down" yields LOOK_DOWN_ACTION_INSTRUCTION_TEXT plus the shared
     * LOOK_ACTION_FOCUS_TEXT.
     */
    Blink("Close both eyes", "Open both eyes"),
    @Keep LookDown("Look down", "Look at screen"),
    @Keep LookUp("Look up", "Look at screen"),
    @Keep Smile("Smile", "Don't smile"),
    @Keep TiltHeadLeft("Tilt head left","Tilt head upright"),
    @Keep TiltHeadRight("Tilt head right","Tilt head upright"),
    @Keep TurnHeadLeft("Turn head left","Turn head forward"),
    @Keep TurnHeadRight("Turn head right","Turn head forward"),
    /**
     * Selfie's key matches no case in getLanguageSymbol, so both of its texts come from
     * LANGUAGE_SYMBOL_NULL.
     */
    @Keep Selfie("", ""),
    /**
     * These use the one-argument constructor, so englishAction stays null; resolveTexts returns at
     * once for them, instructionText keeps the given string and localizer stays null.
     */
    OzAuth(""),
    OzLivenessDetection("");

    /**
     * A non-null localizer marks resolution as finished, and resolveTexts checks it to skip later
     * work; it is also the provider handed to each scan phase.
     */
    private LocalizedTextProvider2 localizer;
    private String instructionText;
    private String focusText;
    private String englishAction;

    ActivePassiveLivenessDetectionAction(){
    }

    ActivePassiveLivenessDetectionAction(String instructionText) {
        this.instructionText = instructionText;
    }

    /**
     * If a LivenessException is thrown while reading the configuration, it is only printed.
     * localizer, instructionText and focusText then stay null until a later read resolves them.
     */
    ActivePassiveLivenessDetectionAction(String toEnglishAction, String focusTextEnglish) {
        this.englishAction = toEnglishAction;
        resolveTexts();
    }

    /**
     * Synchronized on the constant, so concurrent callers cannot both build a provider; localizer
     * is assigned last, so it only becomes non-null after both texts are set.
     */
    private synchronized void resolveTexts() {
        // Stops when the texts are already resolved, when the constant has no English key, or when
        // the SDK instance is not built yet; in that last case the texts keep their constructor
        // values.
        if (localizer != null || englishAction == null || EvnefenLivenessDetection.builtInstance == null) {
            return;
        }
        try {
            LocalizedTextProvider2 provider = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage());
            LocalizationText[] symbolAction = getLanguageSymbol(englishAction);
            this.instructionText = provider.getMessage(symbolAction[0]);
            this.focusText = provider.getMessage(symbolAction[1]);
            this.localizer = provider;
        } catch (LivenessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a two-element array in the order {instruction, focus}; any key without a case gets
     * LANGUAGE_SYMBOL_NULL in both slots. resolveTexts never passes null here, which would fail in
     * the string switch.
     */
    private LocalizationText[] getLanguageSymbol(String toEnglishAction) {

        LocalizationText symbolText = LocalizationText.LANGUAGE_SYMBOL_NULL;
        LocalizationText symbolTextFocus = LocalizationText.LANGUAGE_SYMBOL_NULL;

        switch (toEnglishAction) {
            case "Close both eyes":
                symbolText = LocalizationText.BLINK_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.BLINK_ACTION_FOCUS_TEXT;
                break;

            case "Smile":
                symbolText = LocalizationText.SMILE_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.SMILE_ACTION_FOCUS_TEXT;
                break;

            case "Look up":
                symbolText = LocalizationText.LOOK_UP_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.LOOK_ACTION_FOCUS_TEXT;
                break;

            case "Look down":
                symbolText = LocalizationText.LOOK_DOWN_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.LOOK_ACTION_FOCUS_TEXT;
                break;

            case "Tilt head left":
                symbolText = LocalizationText.TILT_LEFT_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.TILT_ACTION_FOCUS_TEXT;
                break;

            case "Tilt head right":
                symbolText = LocalizationText.TILT_RIGHT_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.TILT_ACTION_FOCUS_TEXT;
                break;

            case "Turn head left":
                symbolText = LocalizationText.TURN_LEFT_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.TURN_ACTION_FOCUS_TEXT;
                break;

            case "Turn head right":
                symbolText = LocalizationText.TURN_RIGHT_ACTION_INSTRUCTION_TEXT;
                symbolTextFocus = LocalizationText.TURN_ACTION_FOCUS_TEXT;
                break;
        }

        LocalizationText[] languageSymbols = {symbolText, symbolTextFocus};

        return languageSymbols;
    }

    /**
     * Reads the default display's size in pixels and wraps it, together with the context, in a
     * ScreenData.
     */
    private ScreenData getScreenData(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;


        return new ScreenData(context, width, height);
    }

    @Override
    public String getFocusText() {
        // Can return null for a two-string constant whose texts could not be resolved yet.
        resolveTexts();
        return focusText;
    }

    @Override
    public String getInstructionText() {
        resolveTexts();
        return instructionText;
    }

    /**
     * Each call creates a new pipeline with its own FaceDetectorProcessor, wired to the given
     * listener and the current localizer, which may still be null if resolution has not succeeded.
     * OzLivenessDetection has no case and gets null.
     */
    public DetectionPipeline<List<FrameData>, ActivePassiveLivenessDetectionModel, OverlayWrapper> getScanPhase(Context context, ActivePassiveEventListenerSet frameAnalyzerListener) {

        resolveTexts();
        DetectionPipeline<List<FrameData>, ActivePassiveLivenessDetectionModel, OverlayWrapper> scanPhase = null;
        switch (this) {
            case Blink:
                scanPhase = new BlinkScanPhase(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case LookDown:
                scanPhase = new LookDownScanPhase(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case LookUp:
                scanPhase = new LivenessProcessor(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case Smile:
                scanPhase = new SmileScanPhase(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case TiltHeadLeft:
                scanPhase = new TiltHeadLeftScanPhase(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case TiltHeadRight:
                scanPhase = new LivenessDetectionProcessor(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case TurnHeadLeft:
                scanPhase = new ActivePassiveLivenessHandler(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case TurnHeadRight:
                scanPhase = new TurnHeadRightScanPhase(new FaceDetectorProcessor(), frameAnalyzerListener, localizer);
                break;

            case Selfie:
                // Only Selfie's pipeline also receives the context.
                scanPhase = new LivenessDetectionProcessor2(new FaceDetectorProcessor(), frameAnalyzerListener, context, localizer);
                break;

            case OzAuth:
                // OzAuth's pipeline gets neither the listener nor the localizer.
                scanPhase = new PassiveLivenessProcessor(new FaceDetectorProcessor(), context);
                break;
        }
        return scanPhase;

    }

}
