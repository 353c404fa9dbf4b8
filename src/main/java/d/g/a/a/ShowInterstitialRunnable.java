package d.g.a.a;

import com.core.adslib.sdk.ConstantAds;

public final class ShowInterstitialRunnable implements Runnable {
    public static final ShowInterstitialRunnable INSTANCE = new ShowInterstitialRunnable();

    @Override
    public void run() {
        ConstantAds.intertialFANInApp.show();
    }
}
