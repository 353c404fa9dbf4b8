/*
 * Robolectric tests of the Settings tab, each starting from an empty app. A test opens the main
 * screen, moves to Settings, clicks rows, and checks three things: the intent that was started,
 * the dialog that was shown, or the value stored in AppPreferences and shown again. The test
 * fields main and settings are filled by openSettings. Every click is followed by Screens.idle so
 * that posted UI work and background saves finish before the asserts. Dialogs are reached through
 * ShadowDialog's latest dialog or through a fragment manager, and text-to-speech is driven by
 * calling the shadow engine's listeners by hand.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.ChallengeUsersQueryCallable;

import androidx.room.RoomSQLiteQuery;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ProfileActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ReminderActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.GroupSections;
import com.lannera.lostweigh.womenworkout.ui.dialogs.BMIDialogFragment;
import com.lannera.lostweigh.womenworkout.ui.dialogs.BirthdayDialog;
import com.lannera.lostweigh.womenworkout.ui.dialogs.SoundOptionDialog;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Under the Robolectric runner, each test gets a new Application and its own preference and
 * database files.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by openSettings; restDialogKeepsItsModeWhenTheScreenTurns uses it to recreate the
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Stays null until openSettings finds the fragment. It must be looked up again after the
     * activity is recreated.
     */
    private SettingsFragment settings;

    /**
     * Runs before every test, so even resetSetsChallengeDaysBack, which opens AppDatabase before
     * any screen, gets a new instance.
     */
    @Before
    public void freshSingletons() { // static: they would outlive the test's files
        Screens.freshApp();
    }

    /** The main screen, its Settings tab selected. */
    private void openSettings() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Advances the clock by 600 ms, past the 500 ms delay after which the tabs are set up, so
        // the tab click below has a listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tab_settings).performClick();
        Screens.idle();
        // Keeps the last SettingsFragment in the list, which is the one the tab click just
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) settings = (SettingsFragment) f;
        }
    }

    private void click(int id) throws InterruptedException {
        // Looks up the id only within the fragment's view, so the match is a Settings row and not
        // a view elsewhere with the same id.
        settings.getView().findViewById(id).performClick();
        Screens.idle();
    }

    private Intent clickForIntent(int id) throws InterruptedException {
        click(id);
        // The next-started queue is consumed in order, so each call returns the intent from this
        // click. It returns null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Dialog latest() {
        // Returns the dialog shown most recently, even if it has since closed. Callers rely on the
        // click before it having shown a new one.
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(int index) throws InterruptedException {
        ListView list = ((AlertDialog) latest()).getListView();
        // Passing a null view is enough here, because performItemClick hands the position straight
        // to the list's item click listener.
        list.performItemClick(null, index, index);
        Screens.idle();
    }

    @Test
    public void eachRowOpensWhatItNames() throws Exception {
        openSettings();
        assertEquals(ProfileActivity.class.getName(), clickForIntent(R.id.row_profile).getComponent().getClassName());
        assertEquals(ReminderActivity.class.getName(), clickForIntent(R.id.row_reminder).getComponent().getClassName());
        click(R.id.row_sound);
        // The sound row starts no activity. Its options dialog is added to the fragment's child
        // fragment manager.
        assertTrue(settings.getChildFragmentManager().getFragments().get(0) instanceof SoundOptionDialog);
        assertEquals("com.android.settings.TTS_SETTINGS", clickForIntent(R.id.row_device_setting).getAction());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, clickForIntent(R.id.row_download_more).getAction());
        // Expects the engine download to open a store page for the engine package.
        assertTrue(clickForIntent(R.id.row_download_engine).getDataString().endsWith("id=com.google.android.tts"));
        // The share row opens a chooser, and the actual send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent share = clickForIntent(R.id.row_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        assertEquals("market://details?id=" + main.getPackageName(), clickForIntent(R.id.row_rating).getDataString());
        assertEquals(Intent.ACTION_SENDTO, clickForIntent(R.id.row_feed_back).getAction());
        assertEquals(main.getString(R.string.help_url), clickForIntent(R.id.row_help).getDataString());
        assertEquals(main.getString(R.string.privacy_policy_url), clickForIntent(R.id.row_policy).getDataString());
    }

    @Test
    public void restAndCountdownTimesAreStoredAndShown() throws Exception {
        openSettings();
        click(R.id.row_rest_set);
        Dialog dialog = latest();
        dialog.findViewById(R.id.btn_right).performClick();
        Screens.idle();
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.idle();
        click(R.id.row_countdown);
        dialog = latest();
        // The countdown value starts at its minimum, 10. Left leaves it there and right raises it
        // to 11.
        dialog.findViewById(R.id.btn_left).performClick(); // 10 is the least
        Screens.idle();
        dialog.findViewById(R.id.btn_right).performClick();
        Screens.idle();
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.idle();
        // the values a run reads
        assertEquals(31, AppPreferences.getInstance().getRestTime());
        assertEquals(11, AppPreferences.getInstance().getCountdownTime());
        assertEquals("00:31", settings.tvRestSetValue.getText().toString());
        assertEquals("00:11", settings.tvCountDownValue.getText().toString());
    }

    @Test
    public void pickedLanguageRestartsMainAndStays() throws Exception {
        openSettings();
        click(R.id.row_language);
        choose(1); // Vietnamese
        assertEquals("vi", AppPreferences.getInstance().getLanguage());
        // Choosing a language starts MainActivity again and finishes the current one, rather than
        // updating views in place.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // a later start, with the device back in English, still shows Vietnamese
        Configuration config = main.getApplication().getResources().getConfiguration();
        // Resets the application's locale to English, as a device would have on a new start. The
        // stored "vi" must win over it when the new activity is built.
        config.locale = Locale.ENGLISH;
        main.getApplication().getResources().updateConfiguration(config, null);
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("vi", next.getResources().getConfiguration().locale.getLanguage());
    }

    /** Settings tab, Language, the item at index: the main screen that comes back, its Workouts tab open. */
    private static MainActivity chooseLanguage(MainActivity from, int index) throws InterruptedException {
        from.findViewById(R.id.tab_settings).performClick();
        Screens.idle();
        from.findViewById(R.id.row_language).performClick();
        Screens.idle();
        choose(index);
        // The activity that was started is built by hand. It is a new instance; the one passed in
        // is finishing.
        MainActivity back = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Each one-second settle covers the 500 ms tab setup and then the Workouts page load.
        Screens.settle(1000);
        back.findViewById(R.id.tab_workouts).performClick();
        Screens.settle(1000);
        return back;
    }

    @Test
    public void vietnameseIsShownAndEnglishComesBack() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup().get();
        Screens.settle(1000);
        main = chooseLanguage(main, 1);
        String shown = StartTest.texts(main.getWindow().getDecorView());
        // The first string passed to assertTrue is the failure message, so a failed check prints
        // every text on screen.
        assertTrue(shown, shown.contains("Thử thách 28 ngày|") && shown.contains("Bụng cơ bản|Người mới bắt đầu|5 bài tập|")
                && shown.contains("Luyện tập|Bài tập|Báo cáo|Cài đặt|"));
        ((RecyclerView) Screens.find(main.viewPager.getChildAt(1), GroupSections.class).findViewById(R.id.rv_list))
                .getChildAt(0).performClick();
        SectionDetailActivity section = Screens.next(SectionDetailActivity.class);
        assertTrue(StartTest.texts(section.recyclerView).contains("Gập bụng|"));
        main.findViewById(R.id.tab_settings).performClick();
        Screens.idle();
        // Checks the Settings page's own labels as well, not only those on the Workouts tab.
        assertTrue(StartTest.texts(main.viewPager).contains("Ngôn ngữ|"));
        // Index 0 switches back to English, and the same screens are checked for their English
        // texts.
        shown = StartTest.texts(chooseLanguage(main, 0).getWindow().getDecorView());
        assertTrue(shown, shown.contains("28-day challenge|") && shown.contains("Abs Beginner|Beginner|5 workouts|")
                && shown.contains("Training|Workouts|Report|Settings|"));
    }

    @Test
    public void profileValuesAreStoredAndShownAgain() throws Exception {
        openSettings();
        Intent intent = clickForIntent(R.id.row_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        profile.rbMale.performClick();
        profile.findViewById(R.id.row_birthday).performClick();
        Screens.idle();
        BirthdayDialog birthday = (BirthdayDialog) profile.getSupportFragmentManager().getFragments().get(0);
        ((DatePicker) birthday.getView().findViewById(R.id.date_picker)).updateDate(1990, 4, 17);
        birthday.getView().findViewById(R.id.btn_save).performClick();
        Screens.idle();
        profile.findViewById(R.id.row_bmi).performClick();
        Screens.idle();
        BMIDialogFragment bmi = (BMIDialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        bmi.edtWeight.setText("55");
        bmi.edtHeight.setText("165");
        bmi.getView().findViewById(R.id.btn_save).performClick();
        Screens.idle();
        // Clicking the male button is expected to store option 0.
        assertEquals(0, AppPreferences.getInstance().getSelectedOption());
        // 7441 is the day count from 1970-01-01: 1990-01-01 is day 7305, and January through April
        // plus 16 days adds 136.
        assertEquals(7441, AppPreferences.getInstance().getBirthday()); // 1990-05-17
        // A second screen built from the same intent can only show what was stored, so this checks
        // the round trip.
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertTrue(profile.rbMale.isChecked());
        assertEquals("May 17, 1990", profile.tvBirthday.getText().toString());
        // Weight is shown as a decimal (55.0) and height as a whole number, in the order height
        // then weight.
        assertEquals("165 cm, 55.0 kg", profile.tvHeightWeight.getText().toString());
    }

    /** Settings, Test voice, with the engine ready: the engine that speaks the test sentence. */
    private TextToSpeech testVoice() throws InterruptedException {
        // Without an available language, the shadow engine would report English as unsupported,
        // and the test sentence would not be spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        openSettings();
        click(R.id.row_test_voice);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not call its init listener by itself. Calling it with SUCCESS
        // makes the engine ready, which lets the screen speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Screens.idle();
        return tts;
    }

    @Test
    public void testVoiceSpeaksAndItsQuestionLeadsOn() throws Exception {
        TextToSpeech tts = testVoice();
        assertEquals(main.getString(R.string.did_you_hear_the_test_voice), shadowOf(tts).getLastSpokenText());
        Dialog question = latest();
        assertEquals(main.getString(R.string.did_you_hear_the_test_voice),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // yes: closes
        Screens.idle();
        assertFalse(question.isShowing());
        // Each test-voice click builds a new engine, so the new instance is fetched and
        // initialised again.
        click(R.id.row_test_voice);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Screens.idle();
        ((AlertDialog) latest()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // no
        Screens.idle();
        // Answering no shows a further dialog, and its button leads to the engine's store page.
        latest().findViewById(R.id.btn_download_tts_engine).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("id=com.google.android.tts"));
    }

    @Test
    public void pickedEngineAndVoiceAreStored() throws Exception {
        // Registers a TTS service in the package manager, with the action and default category an
        // engine query matches. That makes it entry 0 in the engine list.
        ComponentName engine = new ComponentName("org.example.tts", "org.example.tts.Service");
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(engine, filter);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addVoice(new Voice("fr", Locale.FRANCE, 300, 300, false, new HashSet<>()));
        openSettings();
        click(R.id.row_engine);
        choose(0);
        assertEquals("org.example.tts", AppPreferences.getInstance().getTtsEngine().getPackageName());
        // Picking an engine creates a new TextToSpeech for it. Its init is triggered here so that
        // the test run that follows can finish.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Screens.idle(); // the new engine is tested at once
        click(R.id.row_voice_language);
        choose(0);
        // The voice is stored as its locale's language tag, and its display name is shown in the
        // row.
        assertEquals("fr-FR", AppPreferences.getInstance().getVoice());
        assertEquals(Locale.FRANCE.getDisplayName(), settings.tvVoiceLanguageValue.getText().toString());
    }

    @Test
    public void resetSetsChallengeDaysBack() throws Exception {
        ChallengeUserDaoImpl dao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
        // The rows are inserted through the generated DAO's adapter, without going through the
        // screens. Three days are given states 2, 2 and 1.
        dao.insertionAdapter.insert(Arrays.asList(new ChallengeDayUser("1", "1", 2),
                new ChallengeDayUser("2", "2", 2), new ChallengeDayUser("3", "3", 1)));
        openSettings();
        TextView daysLeft = main.findViewById(R.id.txt_days_left); // the challenge card
        // The two days with state 2 are the ones counted, since 28 minus 2 leaves 26.
        assertEquals("26 days left", daysLeft.getText().toString());
        click(R.id.row_restart_progress);
        ((AlertDialog) latest()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("28 days left", daysLeft.getText().toString());
        // Reads the rows back straight from the table, with no query arguments, to check what the
        // reset stored.
        List<ChallengeDayUser> days = (List<ChallengeDayUser>) new ChallengeUsersQueryCallable(dao,
                RoomSQLiteQuery.acquire("SELECT * FROM challenge_user", 0)).call();
        // The reset leaves the first day at state 1 and the other two at 0.
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(days.get(0).getState(), days.get(1).getState(), days.get(2).getState()));
    }

    @Test
    public void speechErrorReportedOnTheEngineThreadShowsAToast() throws Exception {
        TextToSpeech tts = testVoice();
        Throwable[] thrown = new Throwable[1];
        // Calls the progress listener from another thread, as a real engine would. The test passes
        // only if that call throws nothing and the toast appears after the main looper runs.
        Thread engine = new Thread(() -> {
            try {
                shadowOf(tts).getUtteranceProgressListener().onError("test voice");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        engine.start();
        engine.join();
        Screens.idle();
        assertNull(thrown[0]);
        assertEquals("test voice", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restDialogKeepsItsModeWhenTheScreenTurns() throws Exception {
        openSettings();
        click(R.id.row_rest_set);
        // Destroys and rebuilds the activity, as a rotation does. main still points to the old
        // instance, and it is only used for getString below.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) settings = (SettingsFragment) f;
        }
        // The restored dialog fragment is the first child of the new SettingsFragment. Its title
        // shows whether it was reopened in rest mode or in countdown mode.
        Dialog dialog = ((DialogFragment) settings.getChildFragmentManager().getFragments().get(0)).getDialog();
        assertEquals(main.getString(R.string.set_duration_rest), ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
        Screens.idle();
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.idle();
        assertEquals(31, AppPreferences.getInstance().getRestTime());
        assertEquals("00:31", settings.tvRestSetValue.getText().toString());
    }
}
