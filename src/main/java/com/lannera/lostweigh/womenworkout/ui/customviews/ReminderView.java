/*
 * Displays a reminder row whose switch shows whether any reminder is enabled, and opens the
 * reminder screen when tapped. initViews inflates the layout, registers the view as its own click
 * listener and starts two subscriptions on ReminderRepository.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.ReminderActivity;

import app.data.repository.PositiveCountMapper;
import app.data.repository.ReminderRepository;
import app.ui.listeners.ReminderTimeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReminderView extends FrameLayout implements View.OnClickListener {

    public ReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.reminder_layout, this);

        setOnClickListener(this);

        SwitchCompat swEnable = findViewById(R.id.sw_enable);
        // The enabled-reminder count is queried on the io scheduler and mapped by
        // PositiveCountMapper to the boolean setChecked takes. The result is delivered on the main
        // thread because the switch must be updated there.
        ReminderRepository.getInstance()
                .getReminderDao()
                .getCountOfRemindersEnabled()
                .subscribeOn(Schedulers.io())
                .map(PositiveCountMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(swEnable::setChecked);

        // No schedulers are set on this stream here, so ReminderTimeConsumer runs on whatever
        // thread getDisplayedReminders emits on.
        ReminderRepository.getInstance().getDisplayedReminders().subscribe(new ReminderTimeConsumer(this));
    }

    @Override
    public void onClick(View v) {
        // Each tap on the row starts a new ReminderActivity from the view's own context.
        Intent intent = new Intent(getContext(), ReminderActivity.class);
        getContext().startActivity(intent);
    }
}
