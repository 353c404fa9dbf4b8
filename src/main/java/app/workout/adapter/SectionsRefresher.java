/*
 * Receives a list emitted by an Rx stream and passes it, as a raw List, to the view holder's
 * groupSections through setSections.
 */
package app.workout.adapter;

import com.lannera.lostweigh.womenworkout.ui.adapters.GroupAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SectionsRefresher implements Consumer {

    public final GroupAdapter.GroupSectionViewHolder viewHolder;

    public SectionsRefresher(GroupAdapter.GroupSectionViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(Object obj) {

        viewHolder.groupSections.setSections((List) obj);
    }
}
