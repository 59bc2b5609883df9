/*
 * Parses the two fixed-length lines of an ID card's machine-readable zone into an IdCardRecord.
 * parseNameLine and parseDataLine each validate one line and set their own flag only after every
 * check passes. isScanComplete needs both flags, so the lines may arrive in either order and
 * across several calls. Failures are silent: an early return or a caught exception leaves the flag
 * unset, though fields written before the failure stay in cardData.
 */
package unnamed;

import com.evnefen.identity.ChecksumAlgorithm;
import com.evnefen.identity.enums.Sex;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class MrzCardScanner<T> extends BaseDocumentProcessor<T> {

    public IdCardRecord cardData = new IdCardRecord();
    public boolean nameParsed = false;
    public boolean mrzValid = false;
    /**
     * Both lines must be exactly this long. The data-line offsets below add up to 44
     * (9+1+3+6+1+1+6+1+14+1+1).
     */
    public int mrzLength = 44;
    public SimpleDateFormat mrzDateFormat = new SimpleDateFormat("", Locale.US);

    /**
     * When this returns null or an empty array, any country code is accepted.
     */
    public abstract String[] getAllowedCountryCodes();

    public boolean isValidNameLine(String line) {
        return TextMatching.matchesPattern("", line);
    }

    public boolean isValidDataLine(String line) {
        return TextMatching.matchesPattern("", line);
    }

    public void parseNameLine(String line) {
        try {
            if (line.length() != mrzLength) return;
            if (!isValidNameLine(line)) return;

            cardData.surname = cardData.firstLine = line;
            cardData.nationality = line.substring(0, 2).replace("", "");
            if (cardData.nationality.length() <= 0) return;

            cardData.countryOfBirth = line.substring(2, 5);

            if (getAllowedCountryCodes() != null && getAllowedCountryCodes().length != 0) {
                boolean isAllowed = false;

                for (String code : getAllowedCountryCodes()) {
                    if (cardData.countryOfBirth.equals(code))
                        isAllowed = true;
                }

                if (!isAllowed) return;
            }

            String nameString = line.substring(5);
            String[] names = nameString.split("");
            if (names.length <= 0) return;

            if (names[0].length() > 0)
                cardData.citizenship = names[0].replace("", " ");

            // A split with only one part throws here, and the catch leaves nameParsed false.
            if (names[1].length() > 0)
                cardData.cardNumber = names[1].replace("", " ");

            nameParsed = true;
        } catch (Exception ignored) {
        }
    }

    public void parseDataLine(String line) {
        try {
            if (line.length() != mrzLength) return;
            if (!isValidDataLine(line)) return;

            cardData.names = cardData.secondLine = cardData.dataLine = cardData.lastDataLine = line;

            cardData.rsaCode = line.substring(0, 9);
            cardData.birthCount = Integer.parseInt(line.substring(9, 10));
            // Each field is followed by one check digit computed with
            // ChecksumAlgorithm.MRZAlgorithm. A mismatch, or a non-digit that makes parseInt
            // throw, stops parsing with mrzValid still false.
            if (BitmapCropper.computeChecksum(cardData.rsaCode, ChecksumAlgorithm.MRZAlgorithm) != cardData.birthCount) return;

            cardData.countryCode = line.substring(10, 13);

            String dobString = line.substring(13, 19);
            cardData.dateOfBirth = mrzDateFormat.parse(dobString);
            cardData.birthSerial = Integer.parseInt(line.substring(19, 20));
            // The date checksum runs on the date re-formatted with mrzDateFormat, not on the raw
            // substring. Text that parses but formats differently therefore fails the check.
            if (BitmapCropper.computeChecksum(mrzDateFormat.format(cardData.dateOfBirth), ChecksumAlgorithm.MRZAlgorithm) != cardData.birthSerial)
                return;

            String sexString = line.substring(20, 21);
            // Any sex character other than the one compared here is recorded as Female.
            cardData.sex = sexString.equals("") ? Sex.Male : Sex.Female;

            String dateIssuedString = line.substring(21, 27);
            cardData.dateIssued = mrzDateFormat.parse(dateIssuedString);
            cardData.issueSerial = Integer.parseInt(line.substring(27, 28));
            if (BitmapCropper.computeChecksum(mrzDateFormat.format(cardData.dateIssued), ChecksumAlgorithm.MRZAlgorithm) != cardData.issueSerial)
                return;

            cardData.issuingOffice = line.substring(28, 42);

            String rsaIndexString = line.substring(42, 43).replace("", "");
            cardData.rsaIndex = Integer.parseInt(rsaIndexString);
            if (BitmapCropper.computeChecksum(cardData.issuingOffice, ChecksumAlgorithm.MRZAlgorithm) != cardData.rsaIndex) return;

            cardData.checksum = Integer.parseInt(line.substring(43, 44));
            // The last digit is checked against cardData.buildKey(), which runs only after every
            // earlier field and check digit has passed.
            if (BitmapCropper.computeChecksum(cardData.buildKey(), ChecksumAlgorithm.MRZAlgorithm) != cardData.checksum) return;

            // The replace cleanup happens after all checksums, which were computed on the
            // unaltered text.
            cardData.rsaCode = cardData.rsaCode.replace("", "");
            cardData.issuingOffice = cardData.issuingOffice.replace("", "");

            mrzValid = true;
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isComplete() { return isScanComplete(); }

    @Override
    public boolean isScanComplete() {
        if (!nameParsed) return false;
        if (!mrzValid) return false;
        return true;
    }
}
