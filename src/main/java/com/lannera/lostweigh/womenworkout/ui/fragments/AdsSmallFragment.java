package com.lannera.lostweigh.womenworkout.ui.fragments;

import app.base.BaseFragment;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Adds nothing to BaseFragment; its binding class targets the fr_ads view.
 */
public class AdsSmallFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_horizontal;
    }

    @Override
    public void initViews() {

    }
}
