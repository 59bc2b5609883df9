/*
 * Enum verifier that accepts a fixed, scattered set of integer codes and rejects all others.
 */
package unnamed;

public final class RetryableStatusCheck implements EnumVerifier {
    public static final EnumVerifier instance = new RetryableStatusCheck();

    @Override
    public final boolean isValid(int i) {
        // Single values are checked first: 200, 300, 302, 304, 305, 312 and 15000.
        if (i == 200 || i == 300 || i == 302 || i == 312 || i == 15000 || i == 304 || i == 305) {
            return true;
        }
        // Each of the following switches accepts one run of consecutive codes: 0–6, 9–13, 43–45,
        // 220–227, 238–243 and 314–316. For example, 7, 8 and 301 pass no check and return false.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
        }
        switch (i) {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return true;
        }
        switch (i) {
            case 43:
            case 44:
            case 45:
                return true;
        }
        switch (i) {
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
                return true;
        }
        switch (i) {
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
                return true;
        }
        switch (i) {
            case 314:
            case 315:
            case 316:
                return true;
        }
        return false;
    }
}
