/*
 * Supplies the fragment_ads_horizontal layout to the base fragment and does no view setup of its
 * own.
 */
package app.ui.fragments.callbacks;

import app.base.BaseFragment;

import com.lannera.lostweigh.womenworkout.R;

public class AdsHorizontalFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_horizontal;
    }

    @Override
    public void initViews() {

    }
}
