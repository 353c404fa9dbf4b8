/*
 * Observer that receives the one-time purchase price as a String, stores it in
 * PremiumActivity.priceForever and shows it in tvPriceForever.
 */
package app.run.events;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;

public class ForeverPriceObserver implements Observer {

    public final PremiumActivity activity;

    public ForeverPriceObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        activity.priceForever = it;
        // The label is oneTime + ": " + price, e.g. a price of "$9.99" appends ": $9.99"; a null
        // price makes concat throw.
        activity.tvPriceForever.setText(activity.oneTime.concat(": ").concat(activity.priceForever));
    }
}
