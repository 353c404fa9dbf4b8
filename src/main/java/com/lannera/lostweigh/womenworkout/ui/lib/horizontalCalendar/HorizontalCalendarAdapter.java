/*
 * Feeds a horizontal strip of days from the HorizontalCalendarView that owns it. The view holds
 * the day list, the selected day, the layout manager and the click listener, and the adapter only
 * reads them. Each cell shows the day's name and number, highlighted when selected and bold for
 * today.
 */
package com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;

import app.calendar.CalendarDay;

public class HorizontalCalendarAdapter extends RecyclerView.Adapter<HorizontalCalendarAdapter.DayViewHolder> {
    public final HorizontalCalendarView calendarView;

    public HorizontalCalendarAdapter(HorizontalCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * Scrolls the day at position to the middle of the strip and selects it.
     */
    public void selectPosition(int position) {
        // Puts the day centerOffset places before position at the leading edge. Example:
        // centerOffset 3 and position 10 put day 7 first and day 10 fourth. max keeps positions
        // below 3 at 0.
        calendarView.layoutManager.scrollToPositionWithOffset(Math.max(0, position - calendarView.centerOffset), 0);
        calendarView.selectDay(calendarView.days.get(position));
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        CalendarDay day = calendarView.days.get(position);
        boolean selected = day.equals(calendarView.selectedDay);
        holder.txtDayName.setText(day.dayFormat.format(day.date.getTime()));
        holder.txtDayNumber.setText(day.dateFormat.format(day.date.getTime()));
        // days after today are greyed and take no clicks
        int color = holder.itemView.getResources().getColor(selected ? R.color.white
                : day.isPast ? R.color.text_gray : R.color.text_gray_light);
        holder.txtDayName.setTextColor(color);
        holder.txtDayNumber.setTextColor(color);
        holder.txtDayNumber.setTypeface(null, day.isToday ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setBackgroundResource(selected ? R.color.colorAccent : 0);
        // Days that are not past get a null listener, which also clears one left on a recycled
        // holder. The position is read when the click happens, not when the cell is bound.
        holder.itemView.setOnClickListener(day.isPast
                ? v -> calendarView.listener.onDayClicked(day, holder.getAdapterPosition()) : null);
    }

    @Override
    public int getItemCount() {
        return calendarView.days.size();
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDayName;
        public TextView txtDayNumber;

        public DayViewHolder(View itemView) {
            super(itemView);
            txtDayName = itemView.findViewById(R.id.txt_day_name);
            txtDayNumber = itemView.findViewById(R.id.txt_day_number);
        }
    }
}
