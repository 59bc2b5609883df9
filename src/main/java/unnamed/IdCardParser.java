package unnamed;

import com.evnefen.identity.countries.SouthAfrica.IDCard.SouthAfricaIDCardModel;
import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.Sex;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class IdCardParser extends BaseDocumentProcessor {

    // Holds the fields for the card
    public SouthAfricaIDCardModel idCard = new SouthAfricaIDCardModel();

    // Validation flags
    public boolean identityNumberValid = false;
    public boolean cardComplete = false;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);

    // Expected identity number; an empty value accepts any card
    public String requiredCode = "";

    public void parseCardData(String cardData) {
        // Split the parts using '|' separator
        String[] parts = cardData.split("[|]");

        // Validate we have the correct length
        if (parts.length == 12) {
            // Set the surname
            idCard.setSurname(parts[0]);

            // Set the name
            idCard.setNames(parts[1]);

            // Set the sex
            idCard.setSex(parts[2].equals("") ? Sex.Male : Sex.Female);

            // Set the nationality
            idCard.setNationality(parts[3]);

            // Check if this is the correct card
            boolean correctCard = requiredCode.isEmpty() || requiredCode.equals(parts[4]);

            if (!correctCard) {
                return;
            }

            // Fetch identity number
            if (!parseIdentityNumber(parts[4])) {
                return;
            }

            // Parse date of birth
            boolean gotDOB = false;
            try {
                // Check the format
                String dob = parts[5];
                if (dob.length() == 11) {
                    // Change the format
                    dateFormat.applyPattern("dd MMM yyyy");
                    idCard.setDateOfBirth(dateFormat.parse(dob));
                    gotDOB = true;
                }
            }
            catch (ParseException ignore) {
            }

            // If we've got an invalid DOB
            if (!gotDOB) {
                return;
            }

            // Set the country of birth
            idCard.setCountryOfBirth(parts[6]);

            // Set the type of citizen
            String citizenType = parts[7].toLowerCase();
            if (citizenType.equals("citizen") || citizenType.equals("permanentresident")) {
                idCard.setCitizenship(citizenType.equals("citizen") ? CitizenshipType.Citizen : CitizenshipType.PermanentResident);
            }

            // Stop if we don't have a citizenship type
            if (idCard.getCitizenship() == null) {
                return;
            }

            boolean gotDOI = false;
            try {
                // Check the format
                String issued = parts[8];
                if (issued.length() == 11) {
                    // Change the format
                    dateFormat.applyPattern("dd MMM yyyy");
                    idCard.setDateIssued(dateFormat.parse(issued));
                    gotDOI = true;
                }
            }
            catch (ParseException ignore) {
            }

            // If we've got an invalid DOI
            if (!gotDOI) {
                return;
            }

            // Set the RSA code
            idCard.setRsaCode(parts[9]);

            // Set the card number
            idCard.setCardNumber(parts[10]);

            // Check if the card is complete
            if (idCard.getSurname() != null &&
                    idCard.getNames() != null &&
                    idCard.getSex() != null &&
                    idCard.getNationality() != null &&
                    idCard.getCountryOfBirth() != null &&
                    idCard.getRsaCode() != null &&
                    idCard.getCardNumber() != null) {
                cardComplete = true;
            }
        }
    }

    @Override
    public boolean isComplete() {
        // Check that we have complete data
        if (!identityNumberValid) return false;
        if (!cardComplete) return false;

        // We have all required data
        return true;
    }

    public final boolean parseIdentityNumber(String identityNumber) {
        IdNumberParser parser = new IdNumberParser();

        // Fetch identity number
        PassportData pd = parser.parse(identityNumber);
        if (pd == null) {
            return false;
        }

        // Store data
        idCard.setIdentityNumber(pd);
        identityNumberValid = true;
        return true;
    }
}
