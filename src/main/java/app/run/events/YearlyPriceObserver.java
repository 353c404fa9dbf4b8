/*
 * Observer for the yearly subscription's SkuDetails that fills PremiumActivity's yearly price
 * label, the afterFree sentence and a per-month equivalent.
 */
package app.run.events;

import com.android.billingclient.api.SkuDetails;
import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;

import androidx.lifecycle.Observer;

import java.text.DecimalFormat;
import java.util.Currency;

public class YearlyPriceObserver implements Observer {

    public final PremiumActivity activity;

    public YearlyPriceObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        SkuDetails data = (SkuDetails) o;
        activity.priceYear = data.getPrice();
        activity.tvPriceYearly.setText(activity.year.concat(": ").concat(activity.priceYear));
        // Text joins afterFree, the price, txtPerYear and cancelAnyTime with spaces, with a period
        // after txtPerYear.
        activity.tvAfterFree.setText(activity.afterFree.concat(" ").concat(activity.priceYear).concat(" ").concat(activity.txtPerYear).concat(". ").concat(activity.cancelAnyTime));
        long priceAmountMicros = data.getPriceAmountMicros();
        String priceCurrencyCode = data.getPriceCurrencyCode();
        // Yearly price in micros spread over twelve months
        String format = Currency.getInstance(priceCurrencyCode).getSymbol() + new DecimalFormat("###,###.##").format(priceAmountMicros / 12000000.0) + " " + activity.txtPerMonth;
        activity.tvMoreYear.setText(format);
    }
}
