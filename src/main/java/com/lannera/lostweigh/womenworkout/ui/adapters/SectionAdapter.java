/*
 * Shows a diffed list of SectionUser items, each wrapping a Section, as rows with a thumbnail,
 * title, level name, workout count and favorite mark. Binding reads each row from getItem and from
 * the level names array. The row and its favorite icon share one click handler in ViewHolder. That
 * handler either flips the favorite flag in place and saves it through SectionUserRepository, or
 * starts SectionDetailActivity with the item in "EXTRA_DATA". The context passed in is used for
 * inflating, for resources and for starting the activity.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;

import app.callback.Tag;
import app.data.repository.SectionUserRepository;
import app.util.AppSettings;

/**
 * Section rows: image, title, level, number of workouts and the favorite toggle. A tap opens the
 * section; a tap on the toggle flips and stores the favorite mark.
 */
public class SectionAdapter extends ListAdapter<SectionUser, SectionAdapter.ViewHolder> {
    public Context context;

    /**
     * The diff callback decides how submitted lists are compared, and that decides which rows
     * ListAdapter rebinds.
     */
    public SectionAdapter(DiffUtil.ItemCallback<SectionUser> diffCallback, Tag tag, Context context) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_section_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Section section = getItem(position).getData();
        AppSettings.loadImage(context, AppSettings.toImagePath(section.getThumb()), holder.imgThumb);
        holder.txtTitle.setText(section.getTitleDisplay());
        // Levels 1 to 3
        holder.txtLevel.setText(context.getResources().getStringArray(R.array.section_levels)[section.getLevel() - 1]);
        // The level text above indexes the array with level minus one, so level 1 reads index 0
        // and the array needs one entry per level.
        holder.txtNumber.setText(section.getNumberWorkoutsString(context));
        // Selection is set on every bind, so a recycled row never keeps the previous item's
        // favorite state.
        holder.imgFavorite.setSelected(getItem(position).isFavorite());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgThumb;
        public TextView txtTitle;
        public TextView txtLevel;
        public TextView txtNumber;
        public ImageView imgFavorite;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtLevel = itemView.findViewById(R.id.txt_level);
            txtNumber = itemView.findViewById(R.id.txt_number);
            imgFavorite = itemView.findViewById(R.id.img_favorite);
            itemView.setOnClickListener(this);
            imgFavorite.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // One listener serves both views; the return stops a favorite tap from going on to
            // open the section.
            if (v == imgFavorite) {
                SectionUser sectionUser = getItem(getAdapterPosition());
                // The flag is flipped on the object already in the list, so the icon is updated
                // here directly instead of waiting for a rebind.
                sectionUser.isFavorite = !sectionUser.isFavorite;
                imgFavorite.setSelected(sectionUser.isFavorite);
                SectionUserRepository.getInstance().saveSectionUser(sectionUser).subscribe();
                return;
            }
            Intent intent = new Intent(context, SectionDetailActivity.class);
            // The whole SectionUser goes into the intent, so it must be a type putExtra accepts,
            // such as Parcelable or Serializable.
            intent.putExtra("EXTRA_DATA", getItem(getAdapterPosition()));
            context.startActivity(intent);
        }
    }
}
