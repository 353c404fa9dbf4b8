/*
 * Records a premium unlock when a non-empty list of purchased SKUs arrives and the app is not yet
 * marked purchased. It flags the ads library, then writes a purchased flag and the first SKU to
 * Paper storage.
 */
package app.run.events;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;

import app.notify.LogUtils;
import app.shared.util.AppUtils;

import io.paperdb.Paper;

import java.util.List;

public class PremiumPurchaseObserver implements Observer<List<String>> {
    public final PremiumActivity activity;

    public PremiumPurchaseObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable List<String> skus) {
        LogUtils.logValues("observeNewPurchases", skus);
        // A null or empty list means nothing was bought, so nothing is written.
        if (skus != null && skus.size() > 0) {
            if (!AppUtils.isAppPurchased()) {
                AdsTestUtils.setInAppPurchase(activity, true);
                Paper.book().write("IS_APP_PURCHASED", true);
                // Only the first element is stored, e.g. for ["a", "b"] the saved key holds "a".
                String skuId = skus.get(0);
                Paper.book().write("KEY_SKULL_ID", skuId);
                LogUtils.logValues("BasePremiumActivity", Looper.myLooper() == Looper.getMainLooper());
            }
        }
    }

}
