package unnamed;

import java.util.Date;

/**
 * The fields read off a visa label, before they are copied onto the visa's model.
 */
public class VisaFormData {
    public String names;
    public String passportNumber;
    public String numberOfEntries;
    public Date on;
    public Date validFrom;
    public String referenceNumber;
    public Date dateOfExpiry;
    public String issuedAt;
    public String controlNumber;
    public String barcodeData;
}
