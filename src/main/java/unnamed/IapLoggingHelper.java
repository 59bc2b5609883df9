/*
 * Decides whether in-app purchase logging can run, and then either queries purchase history or
 * clears its cache. isBillingLibraryPresent reads the billing client version from the app's
 * manifest metadata and requires a major version of at least 2. configureIapLogging acts only
 * while the shared initialized flag is true. Both methods return early when CrashShield reports
 * the class as shielded, and they report unexpected Throwables to it instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IapLoggingHelper {
   public static final AtomicBoolean initialized = new AtomicBoolean(false);

   public static boolean isBillingLibraryPresent() {
      if (CrashShield.isShielded(IapLoggingHelper.class)) {
         return false;
      } else {
         try {
            HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
            FacebookInitializer.ensureInitialized();
            Context context = FacebookExecutor.applicationContext;

            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (ai != null) {
               Bundle bundle = ai.metaData;
               // A missing metadata bundle or key makes the next lines throw NullPointerException,
               // which the Exception handler below turns into false.
               String version = bundle.getString("com.google.android.play.billingclient.version");
               // Only the part before the first dot is parsed: "3.0.1" gives 3, so true, while
               // "1.4" gives 1, so false. A non-numeric part throws NumberFormatException and
               // yields false.
               String majorVersion = version.split("\\.", 3)[0];
               return Integer.parseInt(majorVersion) >= 2;
            }

            return false;
         } catch (Exception e) {
            return false;
         } catch (Throwable throwable) {
            CrashShield.reportCrash(throwable, IapLoggingHelper.class);
            return false;
         }
      }
   }

   public static void configureIapLogging() {
      if (!CrashShield.isShielded(IapLoggingHelper.class)) {
         try {
            if(initialized.get()) {
               // The feature check runs only when the billing check passes; if either check fails,
               // the cached purchase history is cleared.
               if(isBillingLibraryPresent() && FeatureManager.b(FeatureManager.Feature.IapLoggingLib2)) {
                  HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
                  FacebookInitializer.ensureInitialized();
                  PurchaseHistoryManager.queryPurchaseHistory(FacebookExecutor.applicationContext);
               } else {
                  PurchaseHistoryCache.clear();
               }
            }
         } catch (Throwable throwable) {
            CrashShield.reportCrash(throwable, IapLoggingHelper.class);
         }

      }
   }
}
