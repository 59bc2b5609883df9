package unnamed;

import com.evnefen.identity.ChecksumAlgorithm;
import com.evnefen.identity.enums.Sex;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The fields of a three-line (TD1) machine-readable zone, as read from an ID card.
 */
public class Td1MrzRecord {
    public String mrzLine1;
    public String mrzLine2;
    public String mrzLine3;
    public String issuingCountryCode;
    public String documentType;
    public String cardNumber;
    public int cardNumberCheckDigit;
    public String serialNumber;
    public int serialNumberCheckDigit;
    public String identityNumber;
    public int identityNumberCheckDigit;
    public String optionalData1;
    public String optionalData2;
    public Date dateOfBirth;
    public int dateOfBirthCheckDigit;
    public Sex sex;
    public Date dateOfExpiry;
    public int dateOfExpiryCheckDigit;
    public int compositeCheckDigit;
    public String names;
    public String surname;
    public String fullName;

    /** The lines and data as the parsers read them: the first two lines, optional data 2 and optional data 1. */
    public String firstLine = "", secondLine = "", line1 = "", line2 = "", rawText = "", personalNumber = "";

    public static final int LINE_LENGTH = 30;

    /** Reads line 1 (document code, issuing state, document number and its check digit, optional data 1); false if it doesn't check. */
    public boolean readLine1(String line) {
        if (line.length() != LINE_LENGTH) return false;
        String number = line.substring(5, 14);
        int check = checkDigit(line.charAt(14));
        if (BitmapCropper.computeChecksum(number, ChecksumAlgorithm.MRZAlgorithm) != check) return false;
        mrzLine1 = firstLine = line1 = line;
        documentType = line.substring(0, 2).replace("<", "");
        issuingCountryCode = line.substring(2, 5).replace("<", "");
        cardNumber = serialNumber = identityNumber = number.replace("<", "");
        cardNumberCheckDigit = serialNumberCheckDigit = identityNumberCheckDigit = check;
        optionalData1 = personalNumber = line.substring(15, 30).replace("<", "");
        return true;
    }

    /** Reads line 2 (birth and expiry dates with their check digits, sex, optional data 2, composite check over both lines). */
    public boolean readLine2(String line) {
        if (line.length() != LINE_LENGTH || mrzLine1 == null) return false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.US);
            format.setLenient(false);
            int birthCheck = checkDigit(line.charAt(6)), expiryCheck = checkDigit(line.charAt(14)), composite = checkDigit(line.charAt(29));
            if (BitmapCropper.computeChecksum(line.substring(0, 6), ChecksumAlgorithm.MRZAlgorithm) != birthCheck
                    || BitmapCropper.computeChecksum(line.substring(8, 14), ChecksumAlgorithm.MRZAlgorithm) != expiryCheck
                    || BitmapCropper.computeChecksum(mrzLine1.substring(5) + line.substring(0, 7) + line.substring(8, 15) + line.substring(18, 29),
                    ChecksumAlgorithm.MRZAlgorithm) != composite) return false;
            Date birth = format.parse(line.substring(0, 6)), expiry = format.parse(line.substring(8, 14));
            mrzLine2 = secondLine = line2 = line;
            dateOfBirth = birth;
            dateOfBirthCheckDigit = birthCheck;
            sex = line.charAt(7) == 'F' ? Sex.Female : Sex.Male;
            dateOfExpiry = expiry;
            dateOfExpiryCheckDigit = expiryCheck;
            optionalData2 = rawText = line.substring(18, 29);
            compositeCheckDigit = composite;
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Reads line 3: the surname, then after the double filler the given names. */
    public boolean readLine3(String line) {
        if (line.length() != LINE_LENGTH) return false;
        String[] parts = line.split("<<", 2);
        if (parts[0].replace("<", "").isEmpty()) return false;
        mrzLine3 = line;
        surname = parts[0].replace("<", " ").trim();
        names = parts.length > 1 ? parts[1].replace("<", " ").trim() : "";
        fullName = (names + " " + surname).trim();
        return true;
    }

    private static int checkDigit(char c) {
        return c == '<' ? 0 : Character.digit(c, 10);
    }
}
