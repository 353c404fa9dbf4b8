/*
 * Fragment that either hides its bound native ad container for premium users or has an AdManager
 * load a native ad into it. The ad is requested with two layout resources, one for each ad source.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import butterknife.BindView;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseFragment;
import app.util.AppSettings;

public class AdsFragment extends BaseFragment {
    @BindView(R.id.ad_view_container_native)
    public OneNativeSmallContainer adNativeContainer;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindViews(View view) {
        // Premium users get no ad request at all; the container is only hidden.
        if (AppSettings.isPremium()) {
            adNativeContainer.setVisibility(View.GONE);
        } else {
            AdManager adsManager;
            // Reuses the host activity's AdManager when the fragment has one; otherwise it builds
            // a separate manager tied to this fragment's lifecycle.
            if (activity != null) {
                adsManager = activity.getAdManager();
            } else {
                adsManager = new AdManager(activity, getLifecycle());
            }

            adsManager.initNativeTopHome(adNativeContainer,
                    R.layout.layout_adsnative_google2,
                    R.layout.layout_adsnative_facebook2);

        }
    }

}
