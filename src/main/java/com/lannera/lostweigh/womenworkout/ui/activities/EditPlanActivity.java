/*
 * Loads a section's workout user rows into a list shared with WorkoutAdapter and lets the user
 * reorder, delete, replace or edit them. Every change is made to workouts first and then reported
 * to the adapter. Nothing is written until save. Save stores the row ids in list order on the
 * section through SectionUserRepository and then finishes the activity.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.adapters.WorkoutAdapter;

import app.base.BaseActivity;
import app.data.repository.SectionUserRepository;
import app.data.repository.WorkoutUserRepository;
import app.touch.ItemTouchCallback;
import app.touch.ReorderableItem;
import app.touch.TouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Edits a section's plan: rows are dragged to a new place or swiped away, "change" replaces a row
 * through ReplaceActivity (request 123), and save stores the list's workout user ids in the section.
 */
public class EditPlanActivity extends BaseActivity implements ReorderableItem, TouchHelperAdapter,
        WorkoutAdapter.ActionListener, DialogInterface.OnDismissListener {
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R.id.toolBar)
    public Toolbar toolbar;

    public SectionUser section;
    /**
     * The same list object is held by the adapter. It is always changed in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    public ArrayList<WorkoutUser> workouts = new ArrayList<>();
    public WorkoutAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    // Row whose replacement ReplaceActivity is choosing
    public int replacePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plan);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // The caller must pass the SectionUser under "EXTRA_DATA"; the query below reads its
        // workoutsId straight away.
        section = getIntent().getParcelableExtra("EXTRA_DATA");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as three listeners.
        adapter = new WorkoutAdapter(getSupportFragmentManager(), workouts, this, this, this);
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        disposables.add(WorkoutUserRepository.getInstance()
                .getWorkoutUsersByIds(section.getWorkoutsId())
                .subscribe(workoutUsers -> {
                    // Clears and refills in place, for the reason given on the workouts field, and
                    // then redraws every row.
                    workouts.clear();
                    workouts.addAll(workoutUsers);
                    adapter.notifyDataSetChanged();
                }));
    }

    @OnClick(R.id.btn_save)
    public void onClickView() {
        // The ids follow the current list order, so drags and swipes are kept only through this
        // step.
        ArrayList<String> ids = new ArrayList<>();
        for (WorkoutUser workout : workouts) {
            ids.add(workout.getWorkoutUserId());
        }
        section.setWorkoutsId(ids);
        // The activity finishes only once the save completes. Leaving any other way drops the
        // edits.
        disposables.add(SectionUserRepository.getInstance().saveSectionUser(section).subscribe(this::finish));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled replacements, leave the list unchanged.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            WorkoutUser workout = data.getParcelableExtra("EXTRA_RESULT");
            // The chosen WorkoutUser takes the old row's place at the same position.
            workouts.set(replacePosition, workout);
            adapter.notifyItemChanged(replacePosition);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two rows. For neighbouring positions such as 2 and 3 this equals a move, and
        // the adapter animates it as one.
        Collections.swap(workouts, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The row disappears from the list only. It leaves the section when save writes the
        // remaining ids.
        workouts.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // EditWorkoutDialog changed the row's workout in place
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, and unsaved edits are dropped.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Reports every menu item as handled, including ones other than home.
        return true;
    }
}
