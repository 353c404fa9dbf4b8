/*
 * Turns the list of completed workouts at the end of a run into stored history. It builds a
 * SectionHistory from the run's section, timer and calories and inserts it on the io scheduler. It
 * then adds calories and exercise count to today's DayHistoryModel and can open the result screen.
 * The run screen is finished in every case, even when nothing is saved.
 */
package app.run.events;

import android.content.Intent;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

import app.data.dao.SectionHistoryDaoImpl;
import app.data.dao.SectionHistoryInsertCallable;
import app.data.repository.DayHistoryRepository;
import app.shared.util.AppUtils;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public final class SectionHistorySaver implements Consumer {

    public final RunActivity runActivity;
    /**
     * Decides whether the result screen is launched after saving.
     */
    public final boolean showResult;
    /**
     * Decides whether the challenge extra from the run screen's intent is forwarded.
     */
    public final boolean hasChallenge;

    public SectionHistorySaver(RunActivity activity, boolean showResult, boolean hasChallenge) {
        this.runActivity = activity;
        this.showResult = showResult;
        this.hasChallenge = hasChallenge;
    }

    @Override
    public final void accept(Object objList) {

        List<WorkoutUser> completeds = (List) objList;

        SectionHistory sectionHistory = new SectionHistory();
        Calendar now = Calendar.getInstance();
        // The id is the epoch milliseconds of the same Calendar used as the record's date, so id
        // and date agree.
        sectionHistory.setId(now.getTime().getTime());
        sectionHistory.setCalendar(now);
        sectionHistory.setTitle(runActivity.section.getTitleHistory(runActivity));
        sectionHistory.setTotalTime(runActivity.viewModel.timer.getElapsedTime() / 1000);
        sectionHistory.setSectionId(runActivity.section.getId());
        sectionHistory.setThumb(runActivity.section.getData().getThumb());
        float calories = 0;
        // Stops at the smaller of the list size and exerciseCountLive, so only reached exercises
        // count. Type 0 uses the user's own total, and other types use the workout at the same
        // index. Every term is doubled, e.g. type-0 totals 5 and 7 give (5+7)*2 = 24. With a count
        // of 0 nothing is added.
        for (int i = 0; i < completeds.size() && i < runActivity.viewModel.exerciseCountLive.getValue(); i++) {
            WorkoutUser user = completeds.get(i);
            calories += (user.getData().getType() == 0 ? user.getTotalCalories() : runActivity.workouts.get(i).getCalories()) * 2.0f;
        }
        // Zero calories skips both saving and the result screen, but the activity is still
        // finished below.
        if (calories != 0.0f) {
            sectionHistory.setCalories(calories);

            SectionHistoryDaoImpl sectionHistoryDao = (SectionHistoryDaoImpl) AppDatabase.getInstance().sectionHistoryDao();
            SectionHistoryInsertCallable insertCallable = new SectionHistoryInsertCallable(sectionHistoryDao, sectionHistory);
            Completable insertCompletable = Completable.fromCallable(insertCallable);
            Scheduler scheduler = Schedulers.io();
            // The insert runs in the background without being awaited, and the day history step
            // below does not depend on it.
            insertCompletable.subscribeOn(scheduler).observeOn(scheduler).subscribe();

            // Looked up by the date key of the same moment, and null means today has no record
            // yet.
            DayHistoryModel dayHistory = DayHistoryRepository.getInstance().getDayHistory(AppUtils.toDateKey(now));

            // Captured before the null case is replaced, so it still reflects whether a stored
            // record existed.
            boolean exists = dayHistory != null;

            if (dayHistory == null){
                dayHistory = new DayHistoryModel(now);
            }

            dayHistory.addCalories(calories);
            dayHistory.addExercise(runActivity.viewModel.exerciseCountLive.getValue());

            Completable completable = exists ?
                    DayHistoryRepository.getInstance().updateDayHistory(dayHistory) :
                    DayHistoryRepository.getInstance().insertDayHistory(dayHistory);

            completable.subscribe();

            if (showResult) {
                Intent intent = new Intent(runActivity, ResultActivity.class);
                intent.putExtra("EXTRA_SECTION", runActivity.section);
                intent.putExtra("EXTRA_WORKOUTS", runActivity.workouts);
                // This is the full list size, which can exceed the count used in the calorie loop.
                intent.putExtra("EXTRA_EXCERCISE", completeds.size());
                intent.putExtra("EXTRA_CALORIES", calories);
                intent.putExtra("EXTRA_TIME", runActivity.viewModel.timer.getElapsedTime() / 1000);
                if (hasChallenge) {
                    intent.putExtra("EXTRA_CHALLEGEN", (ChallengeDayUser) runActivity.getIntent().getParcelableExtra("EXTRA_CHALLEGEN"));
                }
                runActivity.startActivity(intent);
                // Zero animations make the switch to the result screen immediate.
                runActivity.overridePendingTransition(0, 0);
            }
        }
        runActivity.finish();
    }
}
