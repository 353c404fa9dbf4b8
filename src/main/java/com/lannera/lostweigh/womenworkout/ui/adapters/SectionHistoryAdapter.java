/*
 * Binds each SectionHistory in the held list to a row showing its date, title, total time, rounded
 * calories and thumbnail. Dates go through one shared SimpleDateFormat, times through
 * AppSettings.formatTime, and the image path comes from AppSettings.toImagePath before the image
 * is loaded.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import app.util.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the history screen: one finished or quit session each, with its date, title, time and
 * calories.
 */
public class SectionHistoryAdapter extends RecyclerView.Adapter<SectionHistoryAdapter.ViewHolder> {
    /**
     * Locale.US keeps weekday and month names in English whatever the device language; the pattern
     * gives short names, the day without a leading zero and 24-hour time.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, MMM d HH:mm", Locale.US);

    public ArrayList<SectionHistory> sections;

    public SectionHistoryAdapter(ArrayList<SectionHistory> sections) {
        this.sections = sections;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SectionHistory section = sections.get(position);
        // getCalendar().getTime() turns the stored Calendar into a Date, which is then formatted
        // in the formatter's default time zone.
        holder.tvDate.setText(DATE_FORMAT.format(section.getCalendar().getTime()));
        holder.tvTitle.setText(section.getTitle());
        holder.tvTime.setText(AppSettings.formatTime(section.getTotalTime()));
        // Calories are rounded to a whole number with Locale.US, so 152.6 shows as "153" followed
        // by the localized calories word.
        holder.tvCalories.setText(String.format(Locale.US, "%.0f %s", section.getCalories(), holder.itemView.getResources().getString(R.string.calories)));
        // The row's own context is used for loading, so the adapter needs no context of its own.
        AppSettings.loadImage(holder.itemView.getContext(), AppSettings.toImagePath(section.getThumb()), holder.imgThumb);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb;
        public TextView tvDate;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvCalories;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            tvDate = itemView.findViewById(R.id.txt_date);
            tvTitle = itemView.findViewById(R.id.txt_title);
            tvTime = itemView.findViewById(R.id.txt_time);
            tvCalories = itemView.findViewById(R.id.txt_calories);
        }
    }
}
