/*
 * Maps each liveness localization symbol to a fixed English string. Symbols that show nothing get
 * a single space. Any symbol not listed causes a LivenessException, so a listed symbol never
 * yields null.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;

public class EnglishTextProvider implements TextProvider {

    @Override
    public String getText(LocalizationText symbol) throws LivenessException {
        String    text;
        switch (symbol) {
            // These three symbols share a space-only string, so the caller still receives a
            // non-null value.
            case LANGUAGE_SYMBOL_NULL:
            case PASSIVE_START_OZ_AUTHORIZE_INSTRUCTION_TEXT:
            case PASSIVE_START_OZ_LIVENESS_DETECTION_INSTRUCTION_TEXT:
                text = " ";
                break;

            case PASSIVE_START_FACE_CAPTURE_INSTRUCTION_TEXT:
                text = "Keep face in frame";
                break;
            // All three starting-verification variants share the same waiting message.
            case PASSIVE_STARTING_VERIFICATION_TEXT:
            case ACTIVE_STARTING_VERIFICATION_TEXT:
            case ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT:
                text = "Please wait";
                break;
            case NO_FACES_DETECTED_ERROR_TEXT:
                text = "No face detected";
                break;
            case MULTIPLE_FACE_DETECTED_ERROR_TEXT:
                text = "Multiple faces detected";
                break;
            case SPINNER_LOADING_TEXT:
                text = "Verifying";
                break;
            case PASSIVE_END_FACE_CAPTURE_INSTRUCTION_TEXT:
                // The trailing colon and space leave room for appended text; appending 3 gives
                // "Taking selfie: 3".
                text = "Taking selfie: ";
                break;

            case LIVENESS_ACTION_COMPLETED_TEXT:
                text = "Nice! You got it!";
                break;
            // Both count-down texts also end in a colon and a space, ready for a value to be
            // appended.
            case COUNT_DOWN_ACTION_INSTRUCTION_TEXT:
                text = "Please Keep still: ";
                break;
            case COUNT_DOWN_ACTION_INFORMATION_TEXT:
                text = "Time left: ";
                break;

            // Each action pairs an instruction with a focus text that reverses it: the blink
            // instruction is "Close both eyes" and its focus text is "Open both eyes".
            case BLINK_ACTION_INSTRUCTION_TEXT:
                text = "Close both eyes";
                break;
            case BLINK_ACTION_FOCUS_TEXT:
                text = "Open both eyes";
                break;
            // Look up and look down share LOOK_ACTION_FOCUS_TEXT, and tilt and turn likewise share
            // one focus text for both directions.
            case LOOK_DOWN_ACTION_INSTRUCTION_TEXT:
                text = "Look down";
                break;
            case LOOK_UP_ACTION_INSTRUCTION_TEXT:
                text = "Look up";
                break;
            case LOOK_ACTION_FOCUS_TEXT:
                text = "Look at screen";
                break;
            case SMILE_ACTION_INSTRUCTION_TEXT:
                text = "Smile";
                break;
            case SMILE_ACTION_FOCUS_TEXT:
                text = "Don't Smile";
                break;
            case TILT_LEFT_ACTION_INSTRUCTION_TEXT:
                text = "Tilt head left";
                break;
            case TILT_RIGHT_ACTION_INSTRUCTION_TEXT:
                text = "Tilt head right";
                break;
            case TILT_ACTION_FOCUS_TEXT:
                text = "Tilt head upright";
                break;
            case TURN_LEFT_ACTION_INSTRUCTION_TEXT:
                text = "Turn head left";
                break;
            case TURN_RIGHT_ACTION_INSTRUCTION_TEXT:
                text = "Turn head right";
                break;
            case TURN_ACTION_FOCUS_TEXT:
                text = "Turn head forward";
                break;

            // Any enum constant not listed above ends here. A null symbol never reaches this
            // point, because the switch itself throws NullPointerException.
            default:
                throw new LivenessException("Language symbol error");
        }
        return text;
    }
}
