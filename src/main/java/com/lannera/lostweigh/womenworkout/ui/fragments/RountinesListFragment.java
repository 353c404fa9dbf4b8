/*
 * Lists workout routines in a RecyclerView through a GroupAdapter fed by three rows: a layout row,
 * a routine section and a row holding an ad fragment. bindViews creates groupItems and passes that
 * same list to the adapter. initViews then appends the rows and notifies the adapter. initViews
 * therefore needs bindViews to have run first, or groupItems is still null.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.GroupSectionModel;
import com.lannera.lostweigh.womenworkout.data.model.GroupViewModel;
import com.lannera.lostweigh.womenworkout.ui.adapters.GroupAdapter;
import com.lannera.lostweigh.womenworkout.ui.adapters.decoration.PreCachingLayoutManager;

import app.base.BaseFragment;
import app.util.AppSettings;
import app.ui.fragments.callbacks.AdsHorizontalFragment;
import app.workout.decoration.GroupDividerDecoration;

import java.util.ArrayList;

public class RountinesListFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    public GroupAdapter groupAdapter;
    /**
     * The adapter holds this same list, so adding rows here changes what it shows.
     */
    public ArrayList<GroupViewModel> groupItems;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_workouts_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the adapter's subscriptions when the view goes away. groupAdapter is only set
        // in bindViews.
        groupAdapter.disposables.dispose();
    }

    @Override
    public void initViews() {
        GroupViewModel viewModel;

        // View type 2 carries a layout resource id, boxed as an Integer.
        viewModel = new GroupViewModel(2, Integer.valueOf(R.layout.guide_add_favorite_layout));
        groupItems.add(viewModel);

        // Double-brace initialisation makes an anonymous ArrayList subclass holding the two ids.
        ArrayList<String> routines = new ArrayList<String>() {
            {
                add("11");
                add("12");
            }
        };
        // View type 0 is a section with index 0, the routine title and the two ids.
        viewModel = new GroupViewModel(0, new GroupSectionModel(0, getString(R.string.routine), routines));
       groupItems.add(viewModel);


        AdsHorizontalFragment fragment = new AdsHorizontalFragment();
        // View type 1 wraps a new AdsHorizontalFragment instance.
        viewModel = new GroupViewModel(1, fragment);
        groupItems.add(viewModel);
        // One full refresh after all three additions, because the rows went into the shared list
        // directly.
        groupAdapter.notifyDataSetChanged();

    }

    @Override
    public void bindViews(View view) {
        groupItems = new ArrayList<>();
        // Passes twice the screen height. For example, a screen 1920 pixels tall gives 3840.
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(getContext(), AppSettings.getScreenHeight(getActivity()) * 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to five off-screen rows bound, so scrolling back to them skips rebinding.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.addItemDecoration(new GroupDividerDecoration(getContext()));
        // The adapter gets the child fragment manager, so any fragments it manages are tied to
        // this fragment.
        groupAdapter = new GroupAdapter(getChildFragmentManager(), groupItems);
        recyclerView.setAdapter(groupAdapter);
    }
}
