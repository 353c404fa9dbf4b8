/*
 * Hosts a two-page ViewPager for workouts and routines, with a TabLayout showing their titles, and
 * opens the premium screen when the pro icon is tapped. bindViews builds the pager adapter and
 * then links the tabs to the pager, so tab titles come from the adapter's getPageTitle. The page
 * fragments are created only by TabsPagerAdapter.getItem. The pro click is bound through OnClick
 * and logs an analytics event before starting PremiumActivity.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;

public class WorkoutsFragment extends BaseFragment {

  @BindView(R.id.pager)
  public ViewPager viewPager;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;


  @Override
  public int getLayoutId() {
    return R.layout.fragment_workouts;
  }

  @Override
  public void initViews() {

  }

  @Override
  public void setupListeners() {

  }

  @Override
  public void bindViews(View view) {
    // The child fragment manager nests the page fragments under this fragment rather than under
    // the activity.
    TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
    // This retains up to two pages on each side of the current one, which covers both pages.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(adapter);
    // The inflated tab views are filled in but not attached to the tabs.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TextView textView = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.layout_custom_tab, null);
      textView.setText(getString(i == 0 ? R.string.workouts_tab : R.string.routines_tab));
    }
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void loadData() {

  }

  @OnClick(R.id.iv_pro)
  public void onClickPro() {
    // The event is logged only when activity is set, but the premium screen is started either way.
    if (activity != null) {
      activity.analytics.logEvent("EVENT_PRO_SCREEN_WORKOUT", new Bundle());
    }
    getActivity().startActivity(new Intent(getActivity(), PremiumActivity.class));
  }

  public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
      // With this behavior only the visible page reaches the resumed state, and the other page
      // stays at most started.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
      // getPageTitle and getItem only distinguish positions 0 and 1, so this count must stay at
      // two.
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return position == 0 ? getString(R.string.workouts_tab) : getString(R.string.routines_tab);
    }

    @Override
    public Fragment getItem(int position) {
      // Any position other than 1 falls through to the default and yields the workouts list.
      switch (position) {
        case 0:
        default:
          return new WorkoutsListFragment();
        case 1:
          return new RountinesListFragment();
      }
    }
  }
}
