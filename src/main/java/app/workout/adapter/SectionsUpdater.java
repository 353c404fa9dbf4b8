/*
 * Takes the list an Rx stream emits and hands it unchecked, as a raw List, to setSections on the
 * view holder's groupSections.
 */
package app.workout.adapter;

import com.lannera.lostweigh.womenworkout.ui.adapters.GroupAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SectionsUpdater implements Consumer {

    public final GroupAdapter.GroupSectionViewHolder viewHolder;

    public SectionsUpdater(GroupAdapter.GroupSectionViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(Object obj) {

        viewHolder.groupSections.setSections((List) obj);
    }
}
