/*
 * Works out the running Java major version once at class load from the java.version property,
 * using 6 when neither parse succeeds.
 */
package unnamed;

public final class JavaMajorVersion {
    public static final int MAJOR_VERSION;

    static {
        int version;
        String property = System.getProperty("java.version");
        try {
            String[] parts = property.split("[._]");
            int major = Integer.parseInt(parts[0]);
            // Versions starting with 1 use the second part, so 1.8.0_292 splits to [1, 8, 0, 292]
            // and yields 8, while 17.0.2 yields 17.
            version = major != 1 || parts.length <= 1 ? major : Integer.parseInt(parts[1]);
        }
        catch (NumberFormatException e) {
            version = -1;
        }
        if (version == -1) {
            version = -1;
            try {
                StringBuilder builder = new StringBuilder();
                // Fallback takes only leading digits, so 18-ea gives 18; with none, the empty
                // string fails to parse and -1 stays.
                for (int index = 0; index < property.length(); ++index) {
                    char ch = property.charAt(index);
                    if (!Character.isDigit(ch)) {
                        break;
                    }
                    builder.append(ch);
                }
                version = Integer.parseInt(builder.toString());
            }
            catch (NumberFormatException e) {
            }
        }
        MAJOR_VERSION = version == -1 ? 6 : version;
    }
}
