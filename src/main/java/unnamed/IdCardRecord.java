package unnamed;

import com.evnefen.identity.enums.Sex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdCardRecord {

    public String rsaCode;
    public int birthCount;
    public String countryCode;
    public Date dateOfBirth;
    public int birthSerial;

    public int rsaIndex;

    public Date dateIssued;
    public int issueSerial;

    public Sex sex;


    /** The zone's name line and data line as read, under the names that the parsers compare them by. */
    public String firstLine = "", secondLine = "", dataLine = "", lastDataLine = "";

    public String surname;
    public String names;
    public String issuingOffice;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);

    public int checksum;

    public String cardNumber;
    public String nationality;
    public String countryOfBirth;
    public String citizenship;

    public String buildKey() {
        // Build the key from the card fields
        return rsaCode +
                birthCount +
                dateFormat.format(dateOfBirth) +
                birthSerial +
                dateFormat.format(dateIssued) +
                issueSerial +
                issuingOffice +
                rsaIndex;
    }
}
