/*
 * Lists reminders and lets the user add one. The add button opens a 24-hour time picker set to the
 * current time, and the picked hour and minute go to a repeat-picker dialog. The reminder
 * repository's displayed-reminders stream feeds a consumer given this activity. onCreate binds the
 * views before touching recyclerView, and it builds the adapter over the reminders list held here.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.Manifest;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.run.events.ReminderListConsumer;
import app.workout.decoration.LastItemSpaceDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.ui.adapters.ReminderAdapter;
import com.lannera.lostweigh.womenworkout.ui.dialogs.ReminderRepeatPicker;

import app.data.repository.ReminderRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    public ReminderAdapter adapter;
    /**
     * Created empty and handed to the adapter in onCreate.
     */
    public ArrayList<Reminder> reminders = new ArrayList<>();
    @OnClick({R.id.btn_add})
    public void onClickAdd(View view) {
        // The dialog opens at the current wall-clock time, and the final true selects 24-hour
        // mode. This activity is the listener, so a confirmed time arrives in onTimeSet.
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.activity_reminder);
        // Binding must follow setContentView because it looks the views up in the window's decor
        // view; recyclerView is null until then.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));

        // An empty title hides the toolbar's default label; the up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LastItemSpaceDecoration(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        adapter = new ReminderAdapter(getSupportFragmentManager(), reminders);
        recyclerView.setAdapter(adapter);
        // The subscription goes into the inherited disposables so it is held with the activity's
        // others; the consumer gets this activity as its target.
        Disposable disposable = ReminderRepository.getInstance().getDisplayedReminders()
                .subscribe(new ReminderListConsumer(this));
        this.disposables.add(disposable);
        // Android 13 and later post the reminders' notifications only with this permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so each menu event is reported as handled whether or not it
        // was the home button.
        return true;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The picked values pass straight on; for example, 7:30 in the picker creates
        // ReminderRepeatPicker(7, 30), shown with no fragment tag.
        new ReminderRepeatPicker(hourOfDay, minute).show(getSupportFragmentManager(), null);

    }
}
