/*
 * Feeds a list of day histories to the fragment. The whole list goes to currentWeekView, and the
 * number of days that had a workout goes to tvCurrentDay.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public final class DayCountConsumer implements Consumer<List<DayHistoryModel>> {

    public final TotalFragment fragment;

    @Override
    public final void accept(List<DayHistoryModel> models) {
        fragment.currentWeekView.setData(models);
        // An empty list shows "0". For example, three entries with two workouts show "2".
        int currentCnt = 0;
        for (DayHistoryModel model : models) {
            if (model.isHasWorkout()) currentCnt++;
        }
        fragment.tvCurrentDay.setText(String.format(Locale.US, "%d", currentCnt));
    }

    public DayCountConsumer(TotalFragment fragment) {
        this.fragment = fragment;
    }
}
