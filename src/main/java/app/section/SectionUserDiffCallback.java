/*
 * Lets DiffUtil match SectionUser rows by id and treat a matched row as unchanged when its
 * favorite flag and status are equal. Changes to any other field trigger no rebind.
 */
package app.section;

import androidx.recyclerview.widget.DiffUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

/**
 * Typed to SectionUser: the same id is the same item, the same favourite flag and status the same content.
 */
public class SectionUserDiffCallback extends DiffUtil.ItemCallback<SectionUser> {
    @Override
    public boolean areItemsTheSame(SectionUser oldItem, SectionUser newItem) {
        // The old item's id must not be null, or equals() throws.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(SectionUser oldItem, SectionUser newItem) {
        return oldItem.isFavorite() == newItem.isFavorite() && oldItem.getStatus() == newItem.getStatus();
    }
}
