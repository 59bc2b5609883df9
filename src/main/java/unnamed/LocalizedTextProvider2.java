/*
 * Picks one TextProvider from the Language at construction and forwards every text lookup to it;
 * getText and getMessage return the same result.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.Language;
import com.evnefen.livenessdetection.localization.LocalizationText;

public class LocalizedTextProvider2 {

    public TextProvider implementation;

    public LocalizedTextProvider2(Language language) throws LivenessException {

        switch (language) {
            case FILIPINO:
                implementation = new FilipinoTextProvider();
                break;
            case ENGLISH:
                implementation = new EnglishTextProvider();
                break;
            default:
                // Only FILIPINO and ENGLISH are accepted. Any other language makes the constructor
                // throw, so no instance is ever left without a provider.
                throw new LivenessException("Language type error");
        }

    }

    public String getMessage(LocalizationText text) throws LivenessException {
        return this.implementation.getText(text);
    }

    public String getText(LocalizationText text) throws LivenessException { return getMessage(text); }

}
