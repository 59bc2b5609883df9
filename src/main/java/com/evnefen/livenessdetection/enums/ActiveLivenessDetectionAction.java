/*
 * Lists the active liveness steps a user may be asked to perform, and gives each one localized
 * prompts and its own detection pipeline. Each constant keeps its English instruction, which
 * localizeTexts maps to a pair of LocalizationText keys. resolveTexts turns those keys into
 * strings in the configured language once the SDK instance exists. The getters and createProcessor
 * call it again, so constants created earlier resolve on later use. createProcessor builds a fresh
 * pipeline per call around a new face detector, sharing the constant's localizer.
 */
package com.evnefen.livenessdetection.enums;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.livenessdetection.LivenessException;

import java.util.List;

import unnamed.LivenessAction;
import unnamed.FaceDetectorProcessor;
import unnamed.ActiveLivenessFaceProcessor;
import unnamed.BlinkProcessor;
import unnamed.LivenessFaceCountHandler;
import unnamed.LookUpProcessor;
import unnamed.TiltHeadLeftProcessor;
import unnamed.ActiveLivenessProcessor;
import unnamed.LivenessFaceValidator;
import unnamed.LivenessSession;
import unnamed.LivenessStateHandler;
import unnamed.DetectionPipeline;
import unnamed.EventListenerSet;
import unnamed.FrameData;
import unnamed.LocalizedTextProvider2;

/**
 * Active liveness actions with their localized instruction and focus texts.
 */
public enum ActiveLivenessDetectionAction implements LivenessAction {
  /**
   * The first argument is the lookup key for localizeTexts; for example "Close both eyes" selects
   * the BLINK instruction and focus keys.
   */
  @Keep Blink("Close both eyes", "Open both eyes"),
  @Keep LookDown("Look down", "Look at screen"),
  @Keep LookUp("Look up", "Look at screen"),
  @Keep Smile("Smile", "Don't smile"),
  @Keep TiltHeadLeft("Tilt head left", "Tilt head upright"),
  @Keep TiltHeadRight("Tilt head right", "Tilt head upright"),
  @Keep TurnHeadLeft("Turn head left", "Turn head forward"),
  @Keep TurnHeadRight("Turn head right", "Turn head forward"),
  /**
   * Empty strings match no case in localizeTexts, so both texts come from LANGUAGE_SYMBOL_NULL.
   */
  @Keep Selfie("", "");

  /**
   * Both texts stay null until resolveTexts completes without an exception.
   */
  private String instructionText;
  private String focusText;

  /**
   * Once non-null it makes resolveTexts return at once; it is also passed to every pipeline this
   * constant builds.
   */
  private LocalizedTextProvider2 localizer;
  private final String englishInstruction;

  /**
   * This runs once per constant, when the enum is first used or, if the SDK instance is not built
   * yet, on first use after that. Language changes made after that are never picked up. The
   * focusText argument is ignored; the focus key is derived from the instruction. If
   * LivenessException is thrown, the texts, and possibly the localizer, stay null.
   */
  ActiveLivenessDetectionAction(String instructionText, String focusText) {
    this.englishInstruction = instructionText;
    resolveTexts();
  }

  /**
   * Synchronized on the constant, so concurrent getter calls cannot both build a localizer for the
   * same action.
   */
  private synchronized void resolveTexts() {
    if (localizer != null || EvnefenLivenessDetection.builtInstance == null) {
      return;
    }
    try {
      localizer = new LocalizedTextProvider2(
              EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage()
      );

      // Index 0 is the instruction key and index 1 the focus key, as localizeTexts returns them.
      final LocalizationText[] localizedTexts = localizeTexts(englishInstruction);
      this.instructionText = localizer.getMessage(localizedTexts[0]);
      this.focusText = localizer.getMessage(localizedTexts[1]);
    } catch (LivenessException e) {
      // The exception is printed and swallowed, so the getters return null rather than throw. If
      // it comes after the localizer is assigned, later calls stop at the guard and never retry;
      // if the constructor throws, the next call tries again.
      e.printStackTrace();
    }
  }

  /**
   * Needs an exact, case-sensitive match on the English text. Pairs share focus keys: both "Turn
   * head left" and "Turn head right" give TURN_ACTION_FOCUS_TEXT.
   */
  private LocalizationText[] localizeTexts(String instruction) {
    LocalizationText instructionLanguage;
    LocalizationText focusInformationLanguage;

    switch (instruction) {
      case "Close both eyes":
        instructionLanguage = LocalizationText.BLINK_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.BLINK_ACTION_FOCUS_TEXT;
        break;
      case "Look down":
        instructionLanguage = LocalizationText.LOOK_DOWN_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.LOOK_ACTION_FOCUS_TEXT;
        break;
      case "Look up":
        instructionLanguage = LocalizationText.LOOK_UP_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.LOOK_ACTION_FOCUS_TEXT;
        break;
      case "Smile":
        instructionLanguage = LocalizationText.SMILE_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.SMILE_ACTION_FOCUS_TEXT;
        break;
      case "Tilt head left":
        instructionLanguage = LocalizationText.TILT_LEFT_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.TILT_ACTION_FOCUS_TEXT;
        break;
      case "Tilt head right":
        instructionLanguage = LocalizationText.TILT_RIGHT_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.TILT_ACTION_FOCUS_TEXT;
        break;
      case "Turn head left":
        instructionLanguage = LocalizationText.TURN_LEFT_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.TURN_ACTION_FOCUS_TEXT;
        break;
      case "Turn head right":
        instructionLanguage = LocalizationText.TURN_RIGHT_ACTION_INSTRUCTION_TEXT;
        focusInformationLanguage = LocalizationText.TURN_ACTION_FOCUS_TEXT;
        break;
      default:
        instructionLanguage = LocalizationText.LANGUAGE_SYMBOL_NULL;
        focusInformationLanguage = LocalizationText.LANGUAGE_SYMBOL_NULL;
        break;
    }

    return new LocalizationText[] {instructionLanguage, focusInformationLanguage};
  }

  /**
   * @return The localized instruction text of this action
   */
  public String getInstructionText() {
    // Resolves first so a constant created before the SDK was built still gets its text on first
    // read.
    resolveTexts();
    return instructionText;
  }

  /**
   * @return The localized focus text of this action
   */
  public String getFocusText() {
    resolveTexts();
    return focusText;
  }

  /**
   * Each constant has its own pipeline class. If the SDK instance is still not built, localizer is
   * null when passed.
   */
  @Override
  public DetectionPipeline<List<FrameData>, ActiveLivenessDetectionModel, OverlayWrapper> createProcessor(EventListenerSet eventDispatcher) {
    // Each call builds a fresh pipeline and FaceDetectorProcessor, sharing the localizer created
    // once the SDK instance is built.
    resolveTexts();
    switch (this) {
      case Blink:
        return new BlinkProcessor(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case LookDown:
        return new LivenessFaceCountHandler(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case LookUp:
        return new LookUpProcessor(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case Smile:
        return new ActiveLivenessProcessor(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case TiltHeadLeft:
        return new TiltHeadLeftProcessor(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case TiltHeadRight:
        return new ActiveLivenessFaceProcessor(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case TurnHeadLeft:
        return new LivenessFaceValidator(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case TurnHeadRight:
        return new LivenessSession(new FaceDetectorProcessor(), eventDispatcher, localizer);
      case Selfie:
        return new LivenessStateHandler(new FaceDetectorProcessor(), eventDispatcher, localizer);
    }
    // Needed only because the compiler does not treat the enum switch as exhaustive; every
    // declared constant returns above.
    return null;
  }
 }
