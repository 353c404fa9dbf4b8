package d.g.a.a;

import android.view.ViewGroup;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.ConstantAds;

public class ShowBannerRunnable implements Runnable {
    public final ViewGroup viewGroup;

    public ShowBannerRunnable(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void run() {
        AdManager.addMyViewToContainer(viewGroup, ConstantAds.adViewFb);
    }
}
