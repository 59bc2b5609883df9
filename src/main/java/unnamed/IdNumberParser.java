/*
 * Validates an identity number field by field from fixed positions. It fills the PassportData held
 * in identity and returns it on success, or returns null at the first field that fails. Characters
 * 0–5 hold a date, 6–9 a number from 0 to 9999 that selects the sex, 10 a citizenship digit, 11 a
 * digit that must be 8 or 9, and 12 a digit checked against a checksum of the whole string. Every
 * call writes into the same identity object, so fields set before a failure stay set, and each
 * successful parse returns that same instance.
 */
package unnamed;

import com.evnefen.identity.ChecksumAlgorithm;
import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.Sex;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdNumberParser {

    public PassportData identity = new PassportData();

    public PassportData parse(String idNumber) { return parse2(idNumber); }

    public PassportData parse2(String idNumber) {
        boolean result;
        result = true;
        // Extract & Validate Date of Birth
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
            Date dateOfBirth2 = null;

            // Input shorter than six characters throws IndexOutOfBoundsException, which the catch
            // below treats as a failed date.
            dateOfBirth2 = format.parse(idNumber.substring(0, 6));
            identity.dateOfBirth = dateOfBirth2;
        }
        catch (ParseException | IndexOutOfBoundsException e) { result = false; }

        if (!result) return null;

        // Extract & Validate Gender
        result = true;
        try {
            int gender2 = Integer.parseInt(idNumber.substring(6, 10));
            // parseInt accepts a sign, so "-123" parses and is then rejected by this range check;
            // 4999 maps to Female and 5000 to Male.
            result = !(gender2 < 0 || gender2 > 9999);
            if (result) {
                Sex gender = gender2 < 5000 ? Sex.Female : Sex.Male;
                identity.sex = gender;
            }
        } catch (Exception e) { result = false; }

        if (!result) return null;

        // Extract Citizenship
        try {
            int citizen2 = Integer.parseInt(idNumber.substring(10,11));
            CitizenshipType citizen;
            result = true;
            switch(citizen2){
                case 0:
                    citizen = CitizenshipType.Citizen; identity.citizenship = citizen;
                    break;
                case 1:
                    citizen = CitizenshipType.PermanentResident; identity.citizenship = citizen;
                    break;
                // Any digit other than 0 or 1 records Unknown on identity and then rejects the
                // number.
                default:citizen = CitizenshipType.Unknown; identity.citizenship = citizen; result = false;
            }
        } catch (Exception e) { result = false; }

        if (!result) return null;

        result = true;
        // Extract & Validate Expiry Day
        try {
            int expiryDay = Integer.parseInt(idNumber.substring(11, 12));
            result = expiryDay == 8 || expiryDay == 9;
            if (result) {
                identity.expiryDay = expiryDay;
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            result = false;
        }

        if (!result) return null;

        // Extract & Validate Expiry Month
        result = true;
        try {
            int expiryMonth = Integer.parseInt(idNumber.substring(12, 13));
            identity.expiryMonth = expiryMonth;
        } catch (NumberFormatException | IndexOutOfBoundsException e) { result = false; }

        if (!result) return null;

        // Luhn Validation
        result = ScanUtils.calculateChecksum(idNumber, ChecksumAlgorithm.LuhnAlgorithm) == identity.expiryMonth;

        if (!result) return null;

        identity.name = idNumber;

        return identity;
    }
}
