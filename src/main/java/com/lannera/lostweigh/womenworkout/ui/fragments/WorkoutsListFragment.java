/*
 * Shows a RecyclerView list made of a guide header, an ad slot and four workout sections, each
 * with a title and a list of string keys. bindViews creates the groups list and the GroupAdapter
 * that shares it, and initViews refills that same list and notifies the adapter. initViews
 * therefore relies on bindViews having run first, since otherwise groups and groupAdapter are
 * null.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.GroupSectionModel;
import com.lannera.lostweigh.womenworkout.data.model.GroupViewModel;
import com.lannera.lostweigh.womenworkout.ui.adapters.GroupAdapter;
import com.lannera.lostweigh.womenworkout.ui.adapters.decoration.PreCachingLayoutManager;

import app.workout.decoration.GroupDividerDecoration;
import app.base.BaseFragment;
import app.util.AppSettings;

import java.util.ArrayList;

public class WorkoutsListFragment extends BaseFragment {
  public GroupAdapter groupAdapter;

  @BindView(R.id.rv_list)
  public RecyclerView recyclerView;
  /**
   * This same list instance is handed to GroupAdapter, so changing it and notifying the adapter is
   * how the displayed items change.
   */
  public ArrayList<GroupViewModel> groups;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_workouts_list;
  }

  @Override
  public void initViews() {
    // Clearing first means a repeated initViews rebuilds the entries instead of appending
    // duplicates.
    groups.clear();
    // The first argument varies with the payload: 2 goes with a layout id, 1 with a fragment and 0
    // with a section model.
    groups.add(new GroupViewModel(2, R.layout.guide_add_favorite_layout));
    groups.add(new GroupViewModel(1, new AdsFragment()));

    groups.add(new GroupViewModel(0, new GroupSectionModel(0, getString(R.string.abs_workout),
      new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
      }})));

    groups.add(new GroupViewModel(0, new GroupSectionModel(0, getString(R.string.butt_workout),
      new ArrayList<String>() {{
        add("4");
        add("5");
        add("6");
      }})));
    groups.add(new GroupViewModel(0, new GroupSectionModel(0, getString(R.string.arm_workout),
      new ArrayList<String>() {{
        add("7");
      }})));
    groups.add(new GroupViewModel(0, new GroupSectionModel(0, getString(R.string.thigh_workout),
      new ArrayList<String>() {{
        add("8");
        add("9");
        add("10");
      }})));
    // The adapter was given this list in bindViews, so notifying it is enough to show the new
    // entries.
    groupAdapter.notifyDataSetChanged();
  }

  @Override
  public void bindViews(View view) {
    groups = new ArrayList<>();
    PreCachingLayoutManager manager = new PreCachingLayoutManager(this.getContext(), AppSettings.getScreenHeight(getActivity()) * 2);
    recyclerView.setLayoutManager(manager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Up to five item views that have scrolled off screen are kept ready for reuse without being
    // rebound.
    recyclerView.setItemViewCacheSize(5);
    recyclerView.addItemDecoration(new GroupDividerDecoration(getContext()));

    // The adapter receives the child fragment manager, which scopes any fragments it manages to
    // this fragment.
    groupAdapter = new GroupAdapter(getChildFragmentManager(), groups);
    recyclerView.setAdapter(groupAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume calls clear on the adapter's disposables, which needs groupAdapter to exist
    // already.
    groupAdapter.disposables.clear();
  }
}
