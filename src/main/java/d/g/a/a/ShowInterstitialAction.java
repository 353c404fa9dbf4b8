package d.g.a.a;

import com.core.adslib.sdk.ConstantAds;

public final class ShowInterstitialAction implements Runnable {
    public static final ShowInterstitialAction INSTANCE = new ShowInterstitialAction();

    @Override
    public void run() {
        ConstantAds.intertialFANInApp.show();
    }
}
