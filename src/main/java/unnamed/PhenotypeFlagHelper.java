/*
 * Checks that the URI names the expected Phenotype authority, then decides whether the Phenotype
 * provider belongs to an installed system Play services package. The answer is kept in the
 * volatile phenotypeFlag. It is computed under lock with a second check, so concurrent first
 * callers do not both run the package-manager lookups.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzhx;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzia;

public final class PhenotypeFlagHelper {
    public static volatile zzhz<Boolean> phenotypeFlag;
    /**
     * Guards the lookup and the write of phenotypeFlag.
     */
    public static final Object lock;

    static {
        phenotypeFlag = (zzhz<Boolean>) (zzhz) zzhx.a;
        lock = new Object();
    }

    public static boolean isGmsPhenotypeAvailable(Context context, Uri uri) {
        /*
         * Make sure the URI is Phenotype's URI
         */
        String responseValue = uri.getAuthority();
        boolean available = false;
        if (! "com.google.android.gms.phenotype".equals(responseValue)) {
            // String.valueOf turns a missing authority into "null", so a URI with no authority is
            // logged rather than throwing; the builder is sized from that length plus the fixed
            // message.
            int length = String.valueOf(responseValue).length();

            Log.e(
                    "PhenotypeClientHelper",
                    new StringBuilder( length + 91 )
                            .append(responseValue)
                            .append(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.")
                            .toString()
            );
            // A wrong authority returns false without reading or writing phenotypeFlag.
            return false;
        }

        /*
         * If the value was already initialized, we directly return
         */
        if (phenotypeFlag.a()) {
            return phenotypeFlag.b().booleanValue();
        }

        synchronized (lock) {
            // Checked again inside the lock because another thread may have stored a result
            // between the first check and acquiring the lock.
            if (phenotypeFlag.a()) {
                return phenotypeFlag.b().booleanValue();
            }

            // Any break out of this block leaves available false, and that false is stored just
            // like a positive result.
            check: {
                /*
                 * Outside Google Play services, the Phenotype provider must belong to it
                 */
                if (!"com.google.android.gms".equals(context.getPackageName())) {
                    ProviderInfo providerInfo = context
                            .getPackageManager()
                            .resolveContentProvider(
                                    "com.google.android.gms.phenotype",
                                    0
                            );

                    if (providerInfo == null || ! "com.google.android.gms".equals(providerInfo.packageName)) {
                        break check;
                    }
                }

                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // Play services not being installed counts as unavailable rather than as an
                    // error.
                    break check;
                }

                /*
                 * Google Play services must be a system app or an updated system app
                 */
                if ((applicationInfo.flags & 0x81) != 0) {
                    available = true;
                }
            }

            // Stored before the lock is released; because the field is volatile, callers doing the
            // unlocked check see the new value.
            phenotypeFlag = new zzia<>(available);
        }

        return phenotypeFlag.b().booleanValue();
    }
}
