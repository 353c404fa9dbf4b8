package app.iap;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.p.a_2;
import b.p.o;
import b.p.q;
import b.p.z;

import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import java.util.List;

public class BillingViewModel extends a_2 {

    public BillingClientLifecycle billingLifecycle;

    public BillingViewModel(Application app) {
        super(app);
        new SingleLiveEvent<Purchase>();
        new SingleLiveEvent<String>();

        BaseApplication base = (BaseApplication) app;

        billingLifecycle = base.getBillingClientLifecycle();

        q<List<Purchase>> purchaseList = base.getBillingClientLifecycle().purchasesLiveData;
    }

    /**
     * Returns a new mediated LiveData holding the price of one SKU, derived from its details
     * LiveData.
     */
    public final LiveData<String> getSkuPrice(String sku) {
        // Maps the SKU details of this SKU to their price.
        LiveData skuDetails = billingLifecycle.skuDetailsLiveData.get(sku);
        PriceExtractor extractor = PriceExtractor.INSTANCE;
        o result = new o<>();
        z observer = new z(result, extractor);
        o.a_2 source = new o.a_2<>(skuDetails, observer);
        // A source may be registered only once. Adding it again with another observer throws.
        o.a_2 existing = (o.a_2) result.k.j(skuDetails, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // Starts listening at once only when the result already has active observers.
        if (existing == null && result.e()) {
            source.b();
        }
        return result;
    }
}
