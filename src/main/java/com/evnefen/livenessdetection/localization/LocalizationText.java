package com.evnefen.livenessdetection.localization;

/**
 * An enum containing the localization text keys
 * <p>
 */
public enum LocalizationText {
    // Passive Instruction Text
    PASSIVE_START_FACE_CAPTURE_INSTRUCTION_TEXT, // Starting Passive Face Capture
    PASSIVE_END_FACE_CAPTURE_INSTRUCTION_TEXT, // Completed face capture
    PASSIVE_START_OZ_LIVENESS_DETECTION_INSTRUCTION_TEXT, // Starting passive oz liveness
    PASSIVE_START_OZ_AUTHORIZE_INSTRUCTION_TEXT, // Starting passive oz authorization

    // Global Text
    LIVENESS_ACTION_COMPLETED_TEXT, // Liveness Action was completed
    // Action Instructions
    BLINK_ACTION_INSTRUCTION_TEXT, // Blink Action Instruction
    /**
     * Blink and smile have one instruction key and one focus key each. Look, tilt and turn have
     * two direction keys that share one focus key.
     */
    BLINK_ACTION_FOCUS_TEXT, // Blink Action Focus Text
    LOOK_DOWN_ACTION_INSTRUCTION_TEXT, // Look Down Action Instruction
    LOOK_UP_ACTION_INSTRUCTION_TEXT, // Look Up Action Instruction
    LOOK_ACTION_FOCUS_TEXT, // Look Action Focus Text
    SMILE_ACTION_INSTRUCTION_TEXT, // Smile Action Instruction
    SMILE_ACTION_FOCUS_TEXT, // Smile Action Focus Text
    TILT_LEFT_ACTION_INSTRUCTION_TEXT, // Tilt Left Action Instruction
    TILT_RIGHT_ACTION_INSTRUCTION_TEXT, // Tilt Right Action Instruction
    TILT_ACTION_FOCUS_TEXT, // Tilt Action Focus Text
    TURN_LEFT_ACTION_INSTRUCTION_TEXT, // Turn Left Action Instruction
    TURN_RIGHT_ACTION_INSTRUCTION_TEXT, // Turn Right Action Instruction
    TURN_ACTION_FOCUS_TEXT, // Turn Action Focus Text
    /**
     * The countdown has instruction and information keys but no focus key.
     */
    COUNT_DOWN_ACTION_INSTRUCTION_TEXT, // Countdown Action Instruction
    COUNT_DOWN_ACTION_INFORMATION_TEXT, // Countdown Action Information
    // Error Messages
    NO_FACES_DETECTED_ERROR_TEXT,
    /**
     * Only the no-faces and multiple-faces cases have error keys here.
     */
    MULTIPLE_FACE_DETECTED_ERROR_TEXT,
    // Loading text
    SPINNER_LOADING_TEXT,
    // Language Symbol
    LANGUAGE_SYMBOL_NULL,
    // Starting verification messages
    PASSIVE_STARTING_VERIFICATION_TEXT,
    /**
     * There is one starting-verification key per mode: passive, active and active-passive. These
     * match the three model classes.
     */
    ACTIVE_STARTING_VERIFICATION_TEXT,
    ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT
}
