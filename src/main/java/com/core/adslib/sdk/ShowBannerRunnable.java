/*
 * Puts the banner view held in ConstantAds.adViewFb into the container given at construction when
 * the runnable runs.
 */
package com.core.adslib.sdk;

import android.view.ViewGroup;

public class ShowBannerRunnable implements Runnable {
    public final ViewGroup viewGroup;

    public ShowBannerRunnable(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void run() {
        // adViewFb is read when run executes, not when the runnable is built, so the latest view
        // is used.
        AdManager.addMyViewToContainer(viewGroup, ConstantAds.adViewFb);
    }
}
