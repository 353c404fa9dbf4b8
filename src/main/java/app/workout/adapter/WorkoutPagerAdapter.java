package app.workout.adapter;

import b.m.b.r;
import b.m.b.w;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.ArrayList;

public class WorkoutPagerAdapter extends w {
    public ArrayList<WorkoutUser> workouts;

    public WorkoutPagerAdapter(r fm, ArrayList<WorkoutUser> workouts) {
        super(fm, 1);
        this.workouts = workouts;
    }

    @Override
    public int c() {
        return workouts.size();
    }

}
