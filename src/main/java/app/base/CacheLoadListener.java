/*
 * Singleton no-op implementation of MyLoadCacheListenner. Its boolean argument is ignored.
 */
package app.base;

import com.core.adslib.sdk.openbeta.MyLoadCacheListenner;

public final class CacheLoadListener implements MyLoadCacheListenner {
    public static final CacheLoadListener instance = new CacheLoadListener();

    @Override
    public final void initLoadPopInApp(boolean useValue_of_rateapp_when_update) {
    }
}
