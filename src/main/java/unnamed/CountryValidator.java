package unnamed;

import com.evnefen.identity.ChecksumAlgorithm;
import com.evnefen.identity.enums.Country;

/**
 * Whether a text read off a card is an identity number of country: South Africa's 13 digits
 * with their Luhn check digit, Kenya's 7 to 9 digits, Uganda's 14-character number that begins
 * with C; another country's letters and digits (dashes between) with at least one digit.
 */
public class CountryValidator {
    public Country country;

    public boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        switch (country) {
            case SouthAfrica:
                return text.matches("[0-9]{13}") && BitmapCropper.computeChecksum(text.substring(0, 12), ChecksumAlgorithm.LuhnAlgorithm) == text.charAt(12) - '0';
            case Kenya:
                return text.matches("[0-9]{7,9}");
            case Uganda:
                return text.matches("C[A-Z0-9]{13}");
            default:
                return text.matches("[A-Z0-9]+(-[A-Z0-9]+)*") && text.matches(".*[0-9].*");
        }
    }
}
