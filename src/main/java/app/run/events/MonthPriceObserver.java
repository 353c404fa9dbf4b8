/*
 * Observer that takes the monthly price as a String, saves it in PremiumActivity.priceMonth and
 * writes it into tvPriceMonth.
 */
package app.run.events;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;

public class MonthPriceObserver implements Observer {
    public final PremiumActivity activity;

    public MonthPriceObserver(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.priceMonth = it;
        // Text is month + ": " + price; the field is written first so the label reads the stored
        // value, and a null price makes concat throw.
        premiumActivity.tvPriceMonth.setText(premiumActivity.month.concat(": ").concat(this.activity.priceMonth));
    }
}
