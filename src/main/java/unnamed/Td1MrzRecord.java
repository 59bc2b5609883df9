package unnamed;

import com.evnefen.identity.enums.Sex;

import java.util.Date;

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
}
