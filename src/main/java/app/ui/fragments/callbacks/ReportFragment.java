/*
 * Report screen that fills its layout with five child fragments, one per container: totals, the
 * weight chart, BMI, the calories chart and the exercise chart. All placement happens in bindViews
 * once the view exists, and initViews does nothing.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import app.base.BaseFragment;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.fragments.BMIFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.CaloriesChartFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.ExerciseChartFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.WeightChartFragment;

public class ReportFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindViews(View view) {
        // Every placement passes the same null, false and -1 arguments to replaceFragment and
        // differs only in the container id and the fragment.
        replaceFragment(R.id.report,
                new TotalFragment(), null, false, -1);


        replaceFragment(R.id.chart_weight,
                new WeightChartFragment(),
                null,
                false, -1);
        replaceFragment(R.id.bmi,
                new BMIFragment(),
                null,
                false, -1);
        replaceFragment(R.id.chart_calories,
                new CaloriesChartFragment(),
                null,
                false, -1);
        replaceFragment(R.id.chart_exercises,
                new ExerciseChartFragment(),
                null,
                false, -1);
    }
}
