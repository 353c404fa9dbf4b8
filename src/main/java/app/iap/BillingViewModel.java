package app.iap;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import java.util.List;

public class BillingViewModel extends AndroidViewModel {

    public BillingClientLifecycle billingLifecycle;

    public BillingViewModel(Application app) {
        super(app);
        new SingleLiveEvent<Purchase>();
        new SingleLiveEvent<String>();

        BaseApplication base = (BaseApplication) app;

        billingLifecycle = base.getBillingClientLifecycle();

        MutableLiveData<List<Purchase>> purchaseList = base.getBillingClientLifecycle().purchasesLiveData;
    }

    /**
     * Returns a new mediated LiveData holding the price of one SKU, derived from its details
     * LiveData.
     */
    public final LiveData<String> getSkuPrice(String sku) {
        // Maps the SKU details of this SKU to their price.
        LiveData skuDetails = billingLifecycle.skuDetailsLiveData.get(sku);
        PriceExtractor extractor = PriceExtractor.INSTANCE;
        MediatorLiveData result = new MediatorLiveData<>();
        // A source may be registered only once. Adding it again with another observer throws.
        // Starts listening at once only when the result already has active observers.
        result.addSource(skuDetails, details -> result.setValue(extractor.apply(details)));
        return result;
    }
}
