/*
 * Shows the training tab as one RecyclerView of groups. bindViews builds the list, the layout
 * manager and the GroupAdapter, and initViews fills the list with the totals fragment, an ads
 * fragment, a challenge view and the favorites section. initViews depends on bindViews having run
 * first, since it uses groupList and groupAdapter, and it tells the adapter to refresh after
 * filling.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.GroupSectionModel;
import com.lannera.lostweigh.womenworkout.data.model.GroupViewModel;
import com.lannera.lostweigh.womenworkout.ui.adapters.GroupAdapter;
import com.lannera.lostweigh.womenworkout.ui.adapters.decoration.PreCachingLayoutManager;

import app.workout.decoration.GroupDividerDecoration;
import app.base.BaseFragment;
import app.ui.listeners.ChallengeView;

import app.util.AppSettings;

import java.util.ArrayList;

public class TrainingFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.toolBar)
    public Toolbar toolbar;

    @BindString(R.string.favorite)
    public String strFavorite;

    public GroupAdapter groupAdapter;

    public ArrayList<GroupViewModel> groupList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training;
    }

    @Override
    public void initViews() {
        // Clearing first keeps a repeated initViews from doubling the four entries.
        groupList.clear();
        groupList.add(new GroupViewModel(1, new TotalFragment()));
        groupList.add(new GroupViewModel(4, new AdsFragment()));
        groupList.add(new GroupViewModel(2, new ChallengeView(getContext())));
        groupList.add(new GroupViewModel(0, new GroupSectionModel(1, strFavorite, null)));

        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindViews(View view) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Created here, before the adapter, because GroupAdapter is built from it a few steps
        // later.
        groupList = new ArrayList<>();
        // The second argument is twice the screen height, for example 3840 for a 1920-pixel-high
        // screen.
        recyclerView.setLayoutManager(new PreCachingLayoutManager(getContext(), AppSettings.getScreenHeight(getActivity()) * 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Up to five off-screen item views are kept for reuse without rebinding.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.addItemDecoration(new GroupDividerDecoration(getContext()));

        groupAdapter = new GroupAdapter(getChildFragmentManager(), groupList);

        recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the adapter's subscriptions on every pause; onResume makes the favorites' again.
        groupAdapter.disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the favorite group, added last, subscribes again when it is bound
        groupAdapter.notifyItemChanged(groupList.size() - 1);
    }
}
