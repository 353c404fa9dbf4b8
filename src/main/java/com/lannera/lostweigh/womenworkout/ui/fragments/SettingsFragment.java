/*
 * Builds the Settings screen: each clicked row opens an activity, a dialog or a system intent, and
 * onEvent fills the rest and countdown labels from AppPreferences. The fragment also owns one
 * TextToSpeech instance, which initTextToSpeech rebuilds whenever the engine changes or a voice
 * test is asked for. TtsInitListener completes each build, and ttsReady blocks the voice list
 * until then. The engine and voice rows read the saved choices back from AppPreferences; the
 * engine falls back to the system default when none is saved. The instance is shut down when the
 * fragment is destroyed.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseFragment;
import app.callback.Callback;
import app.notify.LinkOpener;
import app.ui.fragments.callbacks.ChallengeResetListener;
import app.ui.fragments.callbacks.DismissDialogListener;
import app.ui.fragments.callbacks.LanguageChoiceListener;
import app.ui.fragments.callbacks.TtsInitListener;
import app.ui.fragments.callbacks.VoiceChoiceListener;
import app.util.AppSettings;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ContainerVoiceEngine;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.activities.ProfileActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ReminderActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;
import com.lannera.lostweigh.womenworkout.ui.dialogs.SoundOptionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Settings tab. Each row opens its screen, dialog or intent; the rest and countdown labels
 * refresh through onEvent(6) and onEvent(7) when RestSetDialog closes.
 */
public class SettingsFragment extends BaseFragment implements Callback {
    public AppCompatTextView tvLanguage;
    public AppCompatTextView tvRestSetValue;
    public AppCompatTextView tvCountDownValue;
    public AppCompatTextView tvEngineValue;
    public AppCompatTextView tvVoiceLanguageValue;

    public TextToSpeech textToSpeech;
    /**
     * Set back to false on every rebuild. selectVoice does nothing while it is false.
     */
    public boolean ttsReady;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initViews() {
        // Fills both time labels through the same path that refreshes them after a change.
        onEvent(6, null);
        onEvent(7, null);
        // The names and codes arrays are read by the same index, so they must stay in the same
        // order.
        tvLanguage.setText(getResources().getStringArray(R.array.language_names)[languageIndex()]);
        // Built without a test phrase, so that updateVoiceView on the next line has an instance to
        // query.
        initTextToSpeech(false);
        updateVoiceView();
    }

    public int languageIndex() {
        String[] codes = getResources().getStringArray(R.array.language_codes);
        // indexOf gives -1 for a saved code that is not in the list, and max turns that into 0,
        // the first language. Example: codes [en, fr] with fr saved give 1.
        return Math.max(0, Arrays.asList(codes).indexOf(AppPreferences.getInstance().getLanguage()));
    }

    @Override
    public void onEvent(int code, Object data) {
        // Any other code is ignored.
        if (code == 6) {
            tvRestSetValue.setText(AppSettings.formatTime(AppPreferences.getInstance().getRestTime()));
        } else if (code == 7) {
            tvCountDownValue.setText(AppSettings.formatTime(AppPreferences.getInstance().getCountdownTime()));
        }
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.row_profile:
                startActivity(new Intent(getContext(), ProfileActivity.class));
                break;
            case R.id.row_reminder:
                startActivity(new Intent(getContext(), ReminderActivity.class));
                break;
            case R.id.row_rest_set:
                // true edits the rest setting and false edits the countdown.
                new RestSetDialog(this, true).show(getChildFragmentManager(), null);
                break;
            case R.id.row_countdown:
                new RestSetDialog(this, false).show(getChildFragmentManager(), null);
                break;
            case R.id.row_sound:
                new SoundOptionDialog().show(getChildFragmentManager(), null);
                break;
            case R.id.row_device_setting:
                // Opens the system text-to-speech settings screen through its action string.
                startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
                break;
            case R.id.row_download_engine:
                downloadTtsEngine();
                break;
            case R.id.row_download_more:
                // Asks the installed engine to offer more voice data for download.
                startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
                break;
            case R.id.row_test_voice:
                // Rebuilds the engine with the test flag set, so the test phrase is spoken once
                // the engine is ready.
                initTextToSpeech(true);
                break;
            case R.id.row_engine:
                selectTtsEngine();
                break;
            case R.id.row_voice_language:
                selectVoice();
                break;
            case R.id.row_language:
                new AlertDialog.Builder(getContext())
                        .setSingleChoiceItems(R.array.language_names, languageIndex(),
                                new LanguageChoiceListener(this, getResources().getStringArray(R.array.language_codes)))
                        .show();
                break;
            case R.id.row_restart_progress:
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.restart_progress_message)
                        .setPositiveButton(R.string.yes, ChallengeResetListener.INSTANCE)
                        .setNegativeButton(R.string.no, DismissDialogListener.INSTANCE)
                        .show();
                break;
            case R.id.row_share:
                // The shared text is a store page link built from this app's package name.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.share_app)));
                break;
            case R.id.row_rating:
                LinkOpener.open(getContext());
                break;
            case R.id.row_feed_back:
                // ACTION_SENDTO with a mailto Uri limits the chooser to mail apps. The subject is
                // the app name.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)));
                break;
            case R.id.row_help:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.help_url))));
                break;
            case R.id.row_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                break;
        }
    }

    /**
     * Starts the engine saved under "tts_engine", or the system default; TtsInitListener finishes the
     * setup and speaks the test phrase when asked.
     */
    public void initTextToSpeech(boolean showTestVoice) {
        if (textToSpeech != null) {
            // Frees the previous engine before another is created.
            textToSpeech.shutdown();
        }
        ttsReady = false;
        ContainerVoiceEngine engine = AppPreferences.getInstance().getTtsEngine();
        // Without a saved engine the system default is used; otherwise the saved package is named.
        textToSpeech = engine == null
                ? new TextToSpeech(getContext(), new TtsInitListener(this, showTestVoice))
                : new TextToSpeech(getContext(), new TtsInitListener(this, showTestVoice), engine.getPackageName());
    }

    /**
     * The utterance id makes TtsUtteranceListener.onDone run, which asks whether the voice was heard.
     */
    public void speak(String text) {
        // QUEUE_FLUSH drops anything still queued, so repeated tests never stack up.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "test_voice");
    }

    public String enginePackage() {
        ContainerVoiceEngine engine = AppPreferences.getInstance().getTtsEngine();
        // Uses the same fallback as initTextToSpeech, so the row names the engine that is in use.
        return engine == null ? textToSpeech.getDefaultEngine() : engine.getPackageName();
    }

    public void updateVoiceView() {
        String voice = AppPreferences.getInstance().getVoice();
        tvVoiceLanguageValue.setText(ContainerVoiceEngine.toLocal(voice).getDisplayName());
        String engine = enginePackage();
        // The package name is shown first and replaced by the engine's label when it matches an
        // installed engine. A package that is no longer installed stays shown as raw text.
        tvEngineValue.setText(engine);
        for (TextToSpeech.EngineInfo info : textToSpeech.getEngines()) {
            if (info.name.equals(engine)) {
                tvEngineValue.setText(info.label);
            }
        }
    }

    /**
     * Lists the voices of the current engine by language; VoiceChoiceListener saves the one picked.
     */
    public void selectVoice() {
        if (!ttsReady) {
            return;
        }
        List<String> voices = new ArrayList<>();
        // Voices are collapsed to distinct language tags in the order first seen. Example: voices
        // en-US, en-US, fr-FR give [en-US, fr-FR].
        for (Voice voice : textToSpeech.getVoices()) {
            String tag = voice.getLocale().toLanguageTag();
            if (!voices.contains(tag)) {
                voices.add(tag);
            }
        }
        String[] labels = new String[voices.size()];
        for (int i = 0; i < labels.length; i++) {
            // labels[i] and voices.get(i) share an index, so the picked row maps back to its tag.
            labels[i] = ContainerVoiceEngine.toLocal(voices.get(i)).getDisplayName();
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, new VoiceChoiceListener(this, new ContainerVoiceEngine(enginePackage(), voices)))
                .show();
    }

    /**
     * Lists the engines installed on the device; the one picked is saved under "tts_engine" (read by
     * AppPreferences.getTtsEngine) and tested at once.
     */
    public void selectTtsEngine() {
        // Not gated by ttsReady, unlike selectVoice.
        List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();
        String[] labels = new String[engines.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = engines.get(i).label;
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> {
                    // Saves the package name, which initTextToSpeech and enginePackage later read
                    // back to find the engine.
                    AppPreferences.getInstance().prefs.edit().putString("tts_engine", engines.get(which).name).apply();
                    // The labels refresh first; then the engine is rebuilt with the test phrase.
                    updateVoiceView();
                    initTextToSpeech(true);
                })
                .show();
    }

    public void downloadTtsEngine() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment destroyed before the instance was created.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }
}
