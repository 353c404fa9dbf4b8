package com.core.adslib.sdk;

import android.view.ViewGroup;

/**
 * The second name the banner utility uses for ShowBannerRunnable.
 */
public final class ShowBanner2Runnable extends ShowBannerRunnable {
    public ShowBanner2Runnable(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
