/*
 * Binds each Reminder in the held list to a row that shows its time, the names of its repeat days
 * and its enable switch. A row tap opens ReminderRepeatPicker through the given FragmentManager.
 * The switch and delete taps first call setAlarm on the reminder and then write the change through
 * ReminderRepository, subscribing without a result handler. The list is held by reference, and
 * this adapter never adds items to it or removes them.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.ui.dialogs.ReminderRepeatPicker;

import app.data.repository.ReminderRepository;

import java.util.ArrayList;

/**
 * Rows of the reminder screen: time, repeat days and on/off switch. A tap edits the repeat days;
 * the switch and delete change the stored reminder and its alarm.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    public FragmentManager fragmentManager;
    public ArrayList<Reminder> reminders;

    public ReminderAdapter(FragmentManager fragmentManager, ArrayList<Reminder> reminders) {
        this.fragmentManager = fragmentManager;
        this.reminders = reminders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Reminder reminder = reminders.get(position);
        holder.tvTime.setText(reminder.getTimeFormat());
        String[] dayNames = holder.itemView.getResources().getStringArray(R.array.reminder_days);
        StringBuilder days = new StringBuilder();
        // getRepeats is read as seven flags matched by index to the reminder_days string array, so
        // both must have at least seven entries.
        for (int i = 0; i < 7; i++) {
            if (reminder.getRepeats()[i]) {
                days.append(", ").append(dayNames[i]);
            }
        }
        // Every chosen day gets a ", " prefix, and the first prefix is removed afterwards: repeats
        // on days 0 and 2 give ", A, C", which is shown as "A, C". No chosen days give empty text.
        holder.tvRepeat.setText(days.toString().replaceFirst(", ", ""));
        holder.swEnable.setChecked(reminder.isEnable());
        holder.itemView.setOnClickListener(v -> new ReminderRepeatPicker(reminder).show(fragmentManager, null));
        // Listeners are set again on every bind and replace those of the reminder this recycled
        // row showed before, so each click acts on the reminder captured here.
        holder.swEnable.setOnClickListener(v -> {
            // The switch state is copied into the reminder before setAlarm, so setAlarm sees the
            // state the user just chose.
            reminder.isEnable = holder.swEnable.isChecked();
            reminder.setAlarm(v.getContext());
            ReminderRepository.getInstance().updateReminder(reminder).subscribe();
        });
        holder.btnDelete.setOnClickListener(v -> {
            // The reminder is turned off before setAlarm, so the alarm is handled as disabled
            // before the row is deleted.
            reminder.isEnable = false;
            reminder.setAlarm(v.getContext());
            // deleteReminder deletes the row.
            ReminderRepository.getInstance().deleteReminder(reminder).subscribe();
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvRepeat;
        public SwitchCompat swEnable;
        public View btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.txt_time);
            tvRepeat = itemView.findViewById(R.id.txt_repeat);
            swEnable = itemView.findViewById(R.id.sw_enable);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
