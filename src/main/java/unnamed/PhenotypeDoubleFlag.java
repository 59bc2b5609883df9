/*
 * Double-valued flag named measurement.test.double_flag that parses its stored string. An
 * unparsable value is logged under the PhenotypeFlag tag and yields null.
 */
package unnamed;

import android.util.Log;

public final class PhenotypeDoubleFlag extends FlagValue {
    public PhenotypeDoubleFlag(FlagFactory factory, Double defaultValue) {
        super(factory, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parse(Object obj) {
        try {
            return Double.parseDouble((String) obj);
        } catch (NumberFormatException unused) {
            String name = super.getName();
            int nameLength = String.valueOf(name).length();
            String str = (String) obj;
            int length = str.length();
            // The 27 covers the fixed text: "Invalid double value for " is 25 characters and ": "
            // is 2.
            StringBuilder sb = new StringBuilder(nameLength + 27 + length);
            sb.append("Invalid double value for ").append(name).append(": ").append(str);
            Log.e("PhenotypeFlag", sb.toString());
            return null;
        }
    }
}
