package app.base;

import com.core.adslib.sdk.openbeta.AppOpenManager;

/**
 * Stateless; this shared instance is the one AdsApplication passes to ad start-up.
 */
public final class AdInitListener implements d.n.b.e.a.z.b_2 {
    public static final AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(d.n.b.e.a.z.a_2 status) {
        AppOpenManager appOpenManager = AdsApplication.appOpenManager;
    }
}
