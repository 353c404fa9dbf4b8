/*
 * Runnable that calls e on the lifecycle's billingClient with the lifecycle as argument;
 * billingClient is read when the task runs, not when it is built.
 */
package app.iap;

import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

public final class BillingRefreshTask implements Runnable {
    public final BillingClientLifecycle billingLifecycle;

    public BillingRefreshTask(BillingClientLifecycle billingClientLifecycle) {
        this.billingLifecycle = billingClientLifecycle;
    }

    @Override
    public final void run() {
        this.billingLifecycle.billingClient.e(this.billingLifecycle);
    }
}
