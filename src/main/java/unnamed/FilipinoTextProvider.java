/*
 * Maps each LocalizationText symbol to a fixed Filipino string through one switch, and several
 * symbols share a case so they get the same text. Nothing is stored, so the same symbol gives the
 * same result on every call. Symbols not listed in the switch fall through to default and throw
 * LivenessException, so a symbol added to the enum needs a case here too.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;

/**
 * The Filipino texts of the liveness overlays, symbol for symbol as EnglishTextProvider gives
 * the English ones; any other symbol throws.
 */
public class FilipinoTextProvider implements TextProvider {
    @Override
    public String getText(LocalizationText symbol) throws LivenessException {
        // A null symbol throws NullPointerException here, before any case is tried, because a Java
        // switch on an enum reads its ordinal.
        switch (symbol) {
            case LANGUAGE_SYMBOL_NULL:
            case PASSIVE_START_OZ_AUTHORIZE_INSTRUCTION_TEXT:
            case PASSIVE_START_OZ_LIVENESS_DETECTION_INSTRUCTION_TEXT:
                // These three symbols get a single space, not an empty string.
                return " ";
            case PASSIVE_START_FACE_CAPTURE_INSTRUCTION_TEXT:
                return "Panatilihin ang mukha sa frame";
            case PASSIVE_STARTING_VERIFICATION_TEXT:
            case ACTIVE_STARTING_VERIFICATION_TEXT:
            case ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT:
                // The passive, active and combined scans all share one starting text.
                return "Sandali lang";
            case NO_FACES_DETECTED_ERROR_TEXT:
                return "Walang nakitang mukha";
            case MULTIPLE_FACE_DETECTED_ERROR_TEXT:
                return "Higit sa isang mukha ang nakita";
            case SPINNER_LOADING_TEXT:
                return "Bine-verify";
            case PASSIVE_END_FACE_CAPTURE_INSTRUCTION_TEXT:
                // This text and the two countdown texts end in a colon and a space, so a value
                // appended after them is set apart.
                return "Kinukuhanan ng selfie: ";
            case LIVENESS_ACTION_COMPLETED_TEXT:
                return "Magaling! Nagawa mo!";
            case COUNT_DOWN_ACTION_INSTRUCTION_TEXT:
                return "Huwag gumalaw: ";
            case COUNT_DOWN_ACTION_INFORMATION_TEXT:
                return "Natitirang oras: ";
            case BLINK_ACTION_INSTRUCTION_TEXT:
                return "Ipikit ang dalawang mata";
            case BLINK_ACTION_FOCUS_TEXT:
                return "Idilat ang dalawang mata";
            case LOOK_DOWN_ACTION_INSTRUCTION_TEXT:
                return "Tumingin sa ibaba";
            case LOOK_UP_ACTION_INSTRUCTION_TEXT:
                return "Tumingin sa itaas";
            case LOOK_ACTION_FOCUS_TEXT:
                return "Tumingin sa screen";
            case SMILE_ACTION_INSTRUCTION_TEXT:
                return "Ngumiti";
            case SMILE_ACTION_FOCUS_TEXT:
                return "Huwag ngumiti";
            case TILT_LEFT_ACTION_INSTRUCTION_TEXT:
                return "Ikiling ang ulo sa kaliwa";
            case TILT_RIGHT_ACTION_INSTRUCTION_TEXT:
                return "Ikiling ang ulo sa kanan";
            case TILT_ACTION_FOCUS_TEXT:
                return "Ituwid ang ulo";
            case TURN_LEFT_ACTION_INSTRUCTION_TEXT:
                return "Lumingon sa kaliwa";
            case TURN_RIGHT_ACTION_INSTRUCTION_TEXT:
                return "Lumingon sa kanan";
            case TURN_ACTION_FOCUS_TEXT:
                return "Humarap sa screen";
            default:
                // Any enum constant not matched above ends here, and the message does not name the
                // symbol.
                throw new LivenessException("Language symbol error");
        }
    }
}
