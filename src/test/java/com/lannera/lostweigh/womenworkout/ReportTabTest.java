/*
 * Tests the Report tab of the main screen through its parts: the calories, exercises and weight
 * charts and the BMI card, each a child fragment of the report fragment. Each test writes day rows
 * or preferences, opens the tab, then taps a part's button to get its dialog, enters values and
 * saves. Results are read back from the parts' chart data sets and text views. part, dataSet and
 * text look views up by container id on every call, so they see the tab as it is after each
 * settle. One test runs another's body under a different default time zone and restores the zone
 * afterwards.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

import app.data.repository.DayHistoryRepository;
import app.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/** The main screen's Report tab: charts, weight dialog, BMI dialog, kg/lb. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportTabTest {
    /**
     * Set by openReportTab, and the helpers below read fragments from it, so every test opens the
     * tab before using them.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Screens.freshApp();
    }

    @Test
    public void storedSessionShowsOnCaloriesAndExerciseCharts() throws Exception {
        openReportTab();
        // A day row for today with 120 kcal and 8 exercises, written after the tab is open so the
        // charts have to pick up the change.
        DayHistoryModel today = new DayHistoryModel(Calendar.getInstance());
        today.addCalories(120f);
        today.addExercise(8);
        DayHistoryRepository.getInstance().insertDayHistory(today).subscribe();
        Screens.settle(1000);

        DataSet<?> calories = dataSet(R.id.chart_calories);
        // The entry's x is a day number that must equal AppSettings.getDayCount for today, so
        // entry 0 is today's.
        assertEquals(AppSettings.getDayCount(), (long) calories.getEntryForIndex(0).getX());
        assertEquals(120f, calories.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(8f, dataSet(R.id.chart_exercises).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void weightEnteredInWeightDialogShowsOnChartSummaryAndBmi() throws Exception {
        // Height 160 cm gives the BMI checked below: 62.5 / (1.6 x 1.6) = 24.41, shown as 24.4.
        AppPreferences.getInstance().setHeight(160f);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        DayHistoryModel before = new DayHistoryModel(yesterday);
        before.weight = 60f;
        DayHistoryRepository.getInstance().insertDayHistory(before).subscribe();
        openReportTab();

        Dialog dialog = openDialog(R.id.chart_weight, R.id.btn_edit);
        EditText input = dialog.findViewById(R.id.edt_input);
        assertEquals("60.00", input.getText().toString()); // the last weight before today
        input.setText("62.5");
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);

        DataSet<?> weights = dataSet(R.id.chart_weight);
        // Two entries, yesterday's 60 and today's 62.5. The summary is the change, 62.5 - 60 =
        // 2.50.
        assertEquals(2, weights.getEntryCount());
        assertEquals(62.5f, weights.getEntryForIndex(1).getY(), 0.01f);
        assertEquals("2.50", text(R.id.chart_weight, R.id.txt_summary));
        assertEquals("24.4", text(R.id.bmi, R.id.txt_bmi_value));
    }

    @Test
    public void weightOfAPickedDayWithASessionKeepsItsCalories() throws Exception {
        // Two days back holds only a weight of 58 and yesterday only a session of 100 kcal. The
        // same Calendar is moved one day to build both.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -2);
        DayHistoryModel earlier = new DayHistoryModel(day);
        earlier.weight = 58f;
        day.add(Calendar.DAY_OF_YEAR, 1);
        DayHistoryModel session = new DayHistoryModel(day);
        session.addCalories(100f);
        DayHistoryRepository.getInstance().insertDayHistory(earlier).subscribe();
        DayHistoryRepository.getInstance().insertDayHistory(session).subscribe();
        openReportTab();

        Dialog dialog = openDialog(R.id.chart_weight, R.id.btn_edit);
        HorizontalCalendarView calendar = dialog.findViewById(R.id.calender);
        // The strip item just before the selected day, today, is yesterday, and clicking its item
        // view selects it.
        calendar.recyclerView.findViewHolderForAdapterPosition(calendar.days.indexOf(calendar.selectedDay) - 1)
                .itemView.performClick();
        Screens.settle(1000);
        EditText input = dialog.findViewById(R.id.edt_input);
        assertEquals("58.00", input.getText().toString()); // yesterday has no weight of its own
        input.setText("59");
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);

        // Entry 1 is yesterday's new 59 after the 58 two days back. The calories entry keeps its
        // 100, so saving a weight leaves that day's session in place, and the latest weight also
        // becomes the stored preference.
        assertEquals(59f, dataSet(R.id.chart_weight).getEntryForIndex(1).getY(), 0.01f);
        assertEquals(100f, dataSet(R.id.chart_calories).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(59f, AppPreferences.getInstance().getWeight(), 0.01f);
    }

    @Test
    public void scrollingTheDayStripToItsStartPrependsOlderDays() throws Exception {
        openReportTab();
        HorizontalCalendarView calendar = openDialog(R.id.chart_weight, R.id.btn_edit).findViewById(R.id.calender);
        // Size before scrolling. Reaching position 0 has to load more than 150 older days in
        // front.
        int loaded = calendar.days.size();
        calendar.recyclerView.scrollToPosition(0);
        Screens.settle(1000);

        assertTrue(calendar.days.size() > loaded + 150);
        for (int i = 1; i < calendar.days.size(); i++) { // one day after the other, none twice
            assertEquals(calendar.days.get(i - 1).toEpochDay() + 1, calendar.days.get(i).toEpochDay());
        }
    }

    @Test
    public void heightAndWeightFromBmiDialogChangeTheBmi() throws Exception {
        openReportTab();
        Dialog dialog = openDialog(R.id.bmi, R.id.btn_edit_height);
        ((EditText) dialog.findViewById(R.id.edt_weight)).setText("70");
        ((EditText) dialog.findViewById(R.id.edt_height)).setText("175");
        // 70 kg at 175 cm gives 70 / (1.75 x 1.75) = 22.86, shown as 22.9, together with the
        // card's status and height text.
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);

        assertEquals("22.9", text(R.id.bmi, R.id.txt_bmi_value));
        assertEquals("Healthy weight", text(R.id.bmi, R.id.txt_status));
        assertEquals("175.0 cm", text(R.id.bmi, R.id.txt_height_value));
    }

    @Test
    public void switchingToPoundsConvertsDialogChartAndHeight() throws Exception {
        // 175 cm is 175 / 30.48 = 5.74 ft, which the BMI card must show once lb is chosen.
        AppPreferences.getInstance().setHeight(175f);
        DayHistoryModel today = new DayHistoryModel(Calendar.getInstance());
        today.weight = 60f;
        DayHistoryRepository.getInstance().insertDayHistory(today).subscribe();
        openReportTab();

        Dialog dialog = openDialog(R.id.chart_weight, R.id.btn_edit);
        // The lb button sits inside the sw_unit switch of the weight dialog.
        dialog.findViewById(R.id.sw_unit).findViewById(R.id.btn_lb).performClick();
        Screens.settle(1000);

        // 60 kg x 2.20462 = 132.28 lb, expected in the input, in today's chart entry and as the
        // unit label.
        assertEquals("132.28", ((EditText) dialog.findViewById(R.id.edt_input)).getText().toString());
        assertEquals(132.28f, dataSet(R.id.chart_weight).getEntryForIndex(0).getY(), 0.01f);
        assertEquals("LB", text(R.id.chart_weight, R.id.txt_unit));
        assertEquals("5.74 ft", text(R.id.bmi, R.id.txt_height_value));
    }

    @Test
    public void nextDayArrowStopsAtToday() throws Exception {
        openReportTab();
        Dialog dialog = openDialog(R.id.chart_weight, R.id.btn_edit);
        HorizontalCalendarView calendar = dialog.findViewById(R.id.calender);
        // Today is selected when the dialog opens, so the next arrow must not move past it.
        dialog.findViewById(R.id.btn_next).performClick();
        Screens.settle(500);
        assertTrue(calendar.selectedDay.isToday);
    }

    @Test
    public void aLoneDotIsTakenAsAnEmptyField() throws Exception {
        // The weight dialog leaves the stored 60 alone when only a dot is entered. The BMI dialog
        // takes the dot as weight 0 and still saves the height.
        AppPreferences.getInstance().setWeight(60f);
        openReportTab();
        Dialog dialog = openDialog(R.id.chart_weight, R.id.btn_edit);
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(".");
        dialog.findViewById(R.id.btn_save).performClick(); // nothing is saved
        Screens.settle(1000);
        assertEquals(60f, AppPreferences.getInstance().getWeight(), 0.01f);
        dialog = openDialog(R.id.bmi, R.id.btn_edit_height);
        ((EditText) dialog.findViewById(R.id.edt_weight)).setText(".");
        ((EditText) dialog.findViewById(R.id.edt_height)).setText("175");
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);
        assertEquals(0f, AppPreferences.getInstance().getWeight(), 0.01f);
        assertEquals(175f, AppPreferences.getInstance().getHeight(), 0.01f);
    }

    private void openReportTab() throws InterruptedException {
        // An explicit intent to MainActivity opens the main screen directly, without the launcher.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Screens.settle(1000);
        activity.findViewById(R.id.tab_report).performClick();
        Screens.settle(1000);
    }

    /** Taps a button of a Report part and returns the dialog it shows. */
    private Dialog openDialog(int part, int button) throws InterruptedException {
        // The dialog is taken as the first fragment in the part's child manager, so each part is
        // expected to show one dialog at a time.
        Fragment fragment = part(part);
        fragment.getView().findViewById(button).performClick();
        Screens.settle(1000);
        return ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
    }

    private Fragment part(int container) {
        // The report fragment is the activity fragment whose view contains chart_weight. get()
        // fails the test when the tab never showed.
        Fragment report = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.chart_weight) != null)
                .findFirst().get();
        // The parts are child fragments of the report fragment, found by the container id they sit
        // in.
        return report.getChildFragmentManager().findFragmentById(container);
    }

    private DataSet<?> dataSet(int container) {
        // Each chart part holds its chart under test_chart, and data set 0 is the only one these
        // tests read.
        return ((BarLineChartBase<?>) part(container).getView().findViewById(R.id.test_chart)).getData().getDataSetByIndex(0);
    }

    private String text(int container, int id) {
        return ((TextView) part(container).getView().findViewById(id)).getText().toString();
    }

    /** West of UTC, with summer time: the strip's older days come one after the other, and a chart labels a day with its own date. */
    @Test
    public void inNewYorkTheDayStripAndChartLabelsKeepTheLocalDays() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The zone changes before anything in the test reads the clock. finally puts the old one
        // back so later tests in the same JVM keep their usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Runs that test's day-strip checks under this zone on a freshly opened tab.
            scrollingTheDayStripToItsStartPrependsOlderDays();
            DayHistoryModel today = new DayHistoryModel(Calendar.getInstance());
            today.addCalories(120f);
            DayHistoryRepository.getInstance().insertDayHistory(today).subscribe();
            Screens.settle(1000);
            BarLineChartBase<?> chart = part(R.id.chart_calories).getView().findViewById(R.id.test_chart);
            // The axis formatter turns entry 0's x back into a date and must print today's day of
            // month in the local zone.
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                    chart.getXAxis().getValueFormatter().getAxisLabel(chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX(), chart.getXAxis()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
