/*
 * Runnable that copies the billing client's known purchase SKU ids and asks it, through
 * querySkuDetailsAsync, for "inapp" product details, passing the stored callback along.
 */
package unnamed;

import java.util.ArrayList;

public class InAppPurchaseQueryTask implements Runnable {
    public final BillingClientWrapper billingClient;

    public final Runnable callback;

    public InAppPurchaseQueryTask(BillingClientWrapper billingClient, Runnable callback) {
        this.billingClient = billingClient;
        this.callback = callback;
    }

    @Override
    public void run() {
        // CrashShield guards both this task and the BillingClientWrapper class. A shielded target
        // is skipped, and a throwable is reported against the target that raised it instead of
        // propagating.
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            ArrayList skuIds = new ArrayList(BillingClientWrapper.getPurchaseSkuIds(this.billingClient));
            if (!CrashShield.isShielded(BillingClientWrapper.class)) {
                try {
                    this.billingClient.querySkuDetailsAsync("inapp", skuIds, this.callback);
                } catch (Throwable th) {
                    CrashShield.reportCrash(th, BillingClientWrapper.class);
                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }
}
