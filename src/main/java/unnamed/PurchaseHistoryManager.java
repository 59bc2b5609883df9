/*
 * Refreshes in-app purchase data and then persists and empties the shared purchase cache.
 * queryPurchaseHistory needs the billing Purchase class, a BillingHelper instance and the enabled
 * flag. It then runs a full history query at most once a day, and a plain purchases query
 * otherwise. Both paths hand over a runnable that calls clearCache. Each level checks CrashShield
 * first, returning without work when shielded, and reports caught Throwables there instead of
 * propagating them.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class PurchaseHistoryManager {

    public static void clearCache() {
        if (CrashShield.isShielded(PurchaseHistoryManager.class)) {
            return;
        }
        try {
            if (!CrashShield.isShielded(PurchaseHistoryManager.class)) {
                try {
                    Map<String, JSONObject> cachedPurchases = BillingHelper.cachedPurchases;
                    // The entries are handed to persistCache under cacheKey before the shared
                    // static map is emptied; in the reverse order an empty map would be passed.
                    PurchaseHistoryPrefs.persistCache(cachedPurchases, BillingHelper.cacheKey);
                    cachedPurchases.clear();
                } catch (Throwable th) {
                    CrashShield.reportCrash(th, PurchaseHistoryManager.class);
                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, PurchaseHistoryManager.class);
        }
    }

    public static void queryPurchaseHistory(Context context) {
        if (CrashShield.isShielded(PurchaseHistoryManager.class)) {
            return;
        }
        try {
            // If the purchase class isn't available, then no need to query purchase history
            if (ClassUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            // getInstance can return null, and then nothing is queried.
            BillingHelper billingHelper = BillingHelper.getInstance(context);
            if (billingHelper == null) {
                return;
            }

            // When the enabled flag is false, the whole refresh is skipped.
            if (BillingHelper.enabled.get()) {
                boolean shouldRun = false;

                if (!CrashShield.isShielded(PurchaseHistoryPrefs.class)) {
                    try {
                        // prefs must be initialised before it is read below.
                        PurchaseHistoryPrefs.ensureInitialized();

                        // System.currentTimeMillis() / 1000 is epoch time in seconds
                        long now = System.currentTimeMillis() / 1000L;
                        // A stored 0 means no query has been recorded, and that case always
                        // qualifies.
                        long lastQueryPurchaseHistoryTime = PurchaseHistoryPrefs.prefs.getLong("LAST_QUERY_PURCHASE_HISTORY_TIME", 0L);
                        // Query the purchase history at most once a day
                        if (lastQueryPurchaseHistoryTime == 0L || now - lastQueryPurchaseHistoryTime >= 86400L) {
                            // The timestamp is written before the query starts, so even a failing
                            // query blocks the next full query for a day. For example, last 1,000
                            // s and now 87,400 s differ by 86,400, so it runs; at 87,399 s the
                            // call falls back to queryPurchases.
                            PurchaseHistoryPrefs.prefs.edit().putLong("LAST_QUERY_PURCHASE_HISTORY_TIME", now).apply();
                            shouldRun = true;
                        }
                    } catch (Throwable th) {
                        // A failure here leaves shouldRun false, so the plain queryPurchases path
                        // runs instead.
                        CrashShield.reportCrash(th, PurchaseHistoryPrefs.class);
                    }
                }

                if (shouldRun) {
                    // Handed to the history query task; when it runs, it calls clearCache under
                    // its own shield check.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (CrashShield.isShielded(this)) {
                                return;
                            }
                            try {
                                PurchaseHistoryManager.clearCache();
                            } catch (Throwable th) {
                                CrashShield.reportCrash(th, this);
                            }
                        }
                    };

                    if (!CrashShield.isShielded(billingHelper)) {
                        try {
                            billingHelper.queryPurchaseHistory(
                                    "inapp",
                                    new InAppPurchaseQueryTask(billingHelper, runnable)
                            );
                        } catch (Throwable th) {
                            CrashShield.reportCrash(th, billingHelper);
                        }
                    }
                } else {
                    // Outside the daily window only in-app purchases are queried, with a runnable
                    // that also calls clearCache.
                    billingHelper.queryPurchases(
                            "inapp",
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (CrashShield.isShielded(this)) {
                                        return;
                                    }
                                    try {
                                        PurchaseHistoryManager.clearCache();
                                    } catch (Throwable th) {
                                        CrashShield.reportCrash(th, this);
                                    }
                                }
                            }
                    );
                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, PurchaseHistoryManager.class);
        }
    }

}
