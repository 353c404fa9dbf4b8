/*
 * Shows a mixed list of GroupViewModel rows in a RecyclerView, and each item's getType picks its
 * row kind. Type 0 is a GroupSections strip fed by an RxJava stream, types 1 and 4 host a Fragment
 * placed into the row's container through fragmentManager, and type 2 shows a View or an inflated
 * layout resource inside a LinearLayout. getItemViewType and onBindViewHolder read the same type,
 * so the holder made in onCreateViewHolder matches the cast made during binding. Every section
 * subscription goes into the shared CompositeDisposable, and each holder also keeps its own
 * subscription so that a rebind can drop it.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.GroupSectionModel;
import com.lannera.lostweigh.womenworkout.data.model.GroupViewModel;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.customviews.GroupSections;

import app.data.dao.SectionUserDaoImpl;
import app.data.dao.SectionUserListQuery;
import app.data.repository.SectionDataMapper;
import app.data.repository.SectionUserLoader;
import app.workout.adapter.SectionsRefresher;
import app.workout.adapter.SectionsUpdater;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by the rows of types 1 and 4, which commit Fragment transactions into their row
     * containers.
     */
    public FragmentManager fragmentManager;
    /**
     * List order equals adapter position, and each item's type chooses both the holder and the
     * bind path.
     */
    public ArrayList<GroupViewModel> items;
    /**
     * Holds the section subscriptions made during binding; removing one from it also disposes it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public GroupAdapter(FragmentManager fragmentManager, ArrayList<GroupViewModel> items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases use the same type values that getItemViewType returns, and each inflates its
        // own row layout.
        switch (viewType) {

            case 0 : {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_section_layout, parent, false);
                return new GroupSectionViewHolder(view);
            }

            case 1 : {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_fragment, parent, false);
                return new GroupFragmentViewHolder(view);
            }

            case 2 : {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_view_layout, parent, false);
                return new GroupLayoutView(view);
            }

            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_fragment_ads, parent, false);
                return new GroupFragmentAdsViewHolder(view);
            }

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item is looked up by position again here, so the cast below matches the holder
        // created for the same type.
        GroupViewModel viewModel = this.items.get(position);
        int type = viewModel.getType();

        switch (type) {

            case 0: {
                final GroupSectionViewHolder viewHolder = (GroupSectionViewHolder) holder;

                final GroupSectionModel sectionModel = (GroupSectionModel) viewModel.getData();
                viewHolder.groupSections.setTitle(sectionModel.getTitle());
                // A holder bound again drops the subscription of its earlier binding first.
                if (viewHolder.disposable != null) {
                    disposables.remove(viewHolder.disposable);
                }

                // Section type 1 follows the favorites in the database and type 0 loads a fixed
                // list of section names. Any other value returns with no new subscription, after
                // the old one has already been removed above.
                switch (sectionModel.getType()) {

                    case 1: {
                        // Favorite sections, observed straight from the database
                        // The cast to SectionUserDaoImpl is what gives access to the database
                        // field used for the observation below.
                        SectionUserDaoImpl sectionUserDao = (SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao();
                        // The query takes zero bind arguments. The table array passed below makes
                        // RxRoom run it again whenever section_user changes, so the holder is
                        // refreshed on each change.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM section_user where isFavorite = 1", 0);

                        // distinctUntilChanged skips a result equal to the previous one. Results
                        // are delivered on the main thread to a SectionsRefresher tied to this
                        // holder.
                        disposables.add(viewHolder.disposable = RxRoom.createFlowable(sectionUserDao.database, false, new String[]{"section_user"},
                                        new SectionUserListQuery(sectionUserDao, query))
                                        .subscribeOn(Schedulers.io())
                                        .distinctUntilChanged()
                                        .flatMap(SectionDataMapper.INSTANCE)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SectionsRefresher(viewHolder))
                        );
                    }
                    break;

                    case 0: {
                        List<String> sections = sectionModel.getSections();

                        // Flowable.just emits a single item, so SectionUserLoader runs once for
                        // these section names on the io scheduler, and SectionsUpdater receives
                        // the result on the main thread.
                        disposables.add(viewHolder.disposable = Flowable.just("")
                                        .subscribeOn(Schedulers.io())
                                        .distinctUntilChanged()
                                        .flatMap(new SectionUserLoader(sections))
                                        .distinctUntilChanged()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SectionsUpdater(viewHolder))
                        );
                    }
                    break;

                    default:
                        return;
                }

            }break;

            case 1: {
                GroupFragmentViewHolder viewHolder = (GroupFragmentViewHolder) holder;

                FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
                // The item's data must be a Fragment, and it replaces whatever sits in the
                // container with this row's view id. commit only schedules the change, so the
                // Fragment appears on a later main-thread pass.
                fragmentTransaction.replace(viewHolder.layout.getId(), (Fragment) viewModel.getData(), null);
                fragmentTransaction.commit();

            }break;

            case 2: {
                GroupLayoutView viewHolder = (GroupLayoutView) holder;

                Object res = viewModel.getData();

                View view;
                // The data is either a ready View or an Integer layout resource id; any other
                // object fails the Integer cast.
                if (res instanceof View) view = (View) res;
                else {
                    int layoutRes = (Integer) res;
                    // Passing the row as parent with attachToRoot false gives the new view
                    // matching layout params without adding it; addView below does the adding.
                    view = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(layoutRes, (ViewGroup) viewHolder.itemView, false);
                }

                // A holder bound again is emptied first, and a View still in another holder leaves it.
                viewHolder.layout.removeAllViews();
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                viewHolder.layout.addView(view);

            }break;

            case 4: {
                GroupFragmentAdsViewHolder viewHolder = (GroupFragmentAdsViewHolder) holder;

                FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
                // Same steps as type 1, but the Fragment goes into this row's
                // fragment_container_ads container.
                fragmentTransaction.replace(viewHolder.layout.getId(), (Fragment) viewModel.getData(), null);
                fragmentTransaction.commit();

            }break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This feeds onCreateViewHolder with the same type that onBindViewHolder switches on.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GroupSectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_section) public GroupSections groupSections;
        /**
         * Holds the subscription from this holder's latest bind, so that the next bind can remove
         * and dispose it from disposables.
         */
        public Disposable disposable;

        public GroupSectionViewHolder(View itemView) {
            super(itemView);

            // Fills groupSections from the row view by way of
            // GroupAdapter$GroupSectionViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

    public class GroupFragmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_container) public FrameLayout layout;

        public GroupFragmentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class GroupFragmentAdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_container_ads)
        public FrameLayout layout;

        public GroupFragmentAdsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class GroupLayoutView extends RecyclerView.ViewHolder {

        @BindView(R.id.container) public LinearLayout layout;

        public GroupLayoutView(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
