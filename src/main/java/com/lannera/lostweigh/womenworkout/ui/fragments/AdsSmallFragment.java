package com.lannera.lostweigh.womenworkout.ui.fragments;

import app.base.BaseFragment;

import butterknife.BindView;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.lannera.lostweigh.womenworkout.R;

/**
 * Adds only the fr_ads view to BaseFragment, which its binding class fills.
 */
public class AdsSmallFragment extends BaseFragment {
    @BindView(R.id.fr_ads)
    public OneNativeSmallContainer frAds;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_horizontal;
    }

    @Override
    public void initViews() {

    }
}
