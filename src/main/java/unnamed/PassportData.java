/*
 * Plain holder for passport details. Fields start null or zero, and the expiry is kept as separate
 * day and month numbers with no year.
 */
package unnamed;

import com.evnefen.identity.enums.CitizenshipType;
import com.evnefen.identity.enums.Sex;

import java.util.Date;

public class PassportData {
    public CitizenshipType citizenship;
    public Date dateOfBirth;
    public int expiryDay;
    public int expiryMonth;
    public String name;
    public Sex sex;
}
