/*
 * Supplies one RunFragment page per workout, giving each fragment its workout and its index. The
 * page count always follows the current list size.
 */
package app.workout.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

import java.util.ArrayList;

public class WorkoutPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<WorkoutUser> workouts;

    public WorkoutPagerAdapter(FragmentManager fm, ArrayList<WorkoutUser> workouts) {
        // With this behavior only the visible page reaches the resumed state, while neighbouring
        // pages stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.workouts = workouts;
    }

    @Override
    public int getCount() {
        return workouts.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new RunFragment(workouts.get(position), position);
    }

}
