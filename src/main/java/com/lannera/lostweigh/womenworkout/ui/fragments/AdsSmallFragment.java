package com.lannera.lostweigh.womenworkout.ui.fragments;

import app.base.BaseFragment;

/**
 * Adds nothing to BaseFragment; its binding class targets the fr_ads view.
 */
public class AdsSmallFragment extends BaseFragment {
}
