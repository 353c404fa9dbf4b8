/*
 * Robolectric tests of the 28-day challenge screen, reached from MainActivity by tapping the card
 * inside the ChallengeView. state reads the first week's day views through their state field: day
 * 1 is a CheckDayView and day 2 a CheckDayView2. The tests expect 1 for the current day, 2 for a
 * finished day and 0 for a day not started. They cover the opening state, finishing day one
 * through RunActivity, which days a tap opens, and days missing from storage.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.activities.ChallengeActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView2;

import app.ui.listeners.ChallengeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9: the 28-day challenge, from the Training tab's challenge card. */
@RunWith(RobolectricTestRunner.class)
public class ChalremChallengeTest {
    MainActivity main;

    @Before
    public void freshApp() {
        Screens.freshApp();
    }

    /** The launcher after the first run, then the challenge card. */
    ChallengeActivity openChallenge() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup().get();
        // Settling for 1000 ms lets start-up work finish so the training tab contains its
        // challenge view.
        Screens.settle(1000);
        Screens.find(main.getWindow().getDecorView(), ChallengeView.class).findViewById(R.id.card_view).performClick();
        return Screens.next(ChallengeActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int state(Activity activity, int day) {
        ViewGroup week = activity.findViewById(R.id.days_week_one);
        // Any day other than 1 reads the second child, so only days 1 and 2 can be checked with
        // this helper.
        return day == 1 ? ((CheckDayView) week.getChildAt(0)).state : ((CheckDayView2) week.getChildAt(1)).state;
    }

    @Test
    public void challengeScreenStartsAtDayOne() throws Exception {
        ChallengeActivity challenge = openChallenge();
        assertEquals(1, state(challenge, 1));
        assertEquals(0, state(challenge, 2));
        assertEquals("0%", text(challenge, R.id.txt_progress));
        // At the start, no day is done, the progress reads 0% and all 28 days remain.
        assertEquals("28 days left", text(challenge, R.id.txt_days_left));
    }

    @Test
    public void startOpensCurrentDayAndFinishingItMovesOn() throws Exception {
        ChallengeActivity challenge = openChallenge();
        challenge.findViewById(R.id.btn_start).performClick();
        SectionDetailActivity detail = Screens.next(SectionDetailActivity.class);
        ChallengeDayUser day = detail.getIntent().getParcelableExtra("EXTRA_CHALLEGEN");
        assertEquals("1", day.getId());
        // The challenge day passed to the detail screen is day 1, and its section id matches the
        // section passed as EXTRA_DATA.
        assertEquals(day.getData().getSectionId(), ((SectionUser) detail.getIntent().getParcelableExtra("EXTRA_DATA")).getId());

        detail.findViewById(R.id.btn_start).performClick();
        // saveProgress is called directly instead of playing the workout, and settle then lets the
        // challenge screen refresh.
        Screens.next(RunActivity.class).saveProgress(true, true);
        Screens.settle(2000);
        assertEquals(2, state(challenge, 1));
        assertEquals(1, state(challenge, 2));
        assertEquals("27 days left", text(challenge, R.id.txt_days_left));
        // One of 28 days done is 1 / 28 ≈ 3.6%, which is shown as 4% rather than cut down to 3%.
        assertEquals("4%", text(challenge, R.id.txt_progress));
    }

    @Test
    public void tapOnOpenDayOpensItsSection() throws Exception {
        ChallengeActivity challenge = openChallenge();
        ViewGroup week = challenge.findViewById(R.id.days_week_one);
        // Day 2 is not open yet, so tapping it must start no SectionDetailActivity; the loop
        // drains every started activity so that all of them are checked.
        week.getChildAt(1).findViewById(R.id.container).performClick();
        Screens.settle(2000);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(SectionDetailActivity.class.getName(), i.getComponent().getClassName());
        }
        // Day 1, the current day, does open its section.
        week.getChildAt(0).findViewById(R.id.container).performClick();
        SectionDetailActivity detail = Screens.next(SectionDetailActivity.class);
        assertEquals("1", ((ChallengeDayUser) detail.getIntent().getParcelableExtra("EXTRA_CHALLEGEN")).getId());
    }

    /** Days with no stored entry yet (the first set-up was cut short) show as not started. */
    @Test
    public void daysNotYetStoredShowAsNotStarted() throws Exception {
        // Built without going through Screens.startApp and MainActivity, so the challenge days may
        // not be stored yet.
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        Screens.settle(1000);
        assertEquals(0, state(challenge, 2));
        // The day view still receives a challengeDay object, even though its entry was never
        // stored.
        assertNotNull(((CheckDayView2) ((ViewGroup) challenge.findViewById(R.id.days_week_one)).getChildAt(1)).challengeDay);
    }
}
