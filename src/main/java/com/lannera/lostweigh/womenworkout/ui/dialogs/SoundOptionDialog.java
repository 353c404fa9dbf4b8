/*
 * Shows three sound switches and keeps them in step with preferences: mute is stored inverted as
 * sound_enable, voice as voice_guide and coach as coach_tips. setupListeners sets the view state
 * from preferences, and each toggle goes through onCheckedChanged, which tells the switches apart
 * by id. Muting forces voice and coach off and disabled on screen without changing their stored
 * values, so unmuting brings back what they were. Muting, or turning voice off, also posts a
 * stop_audio event on the default EventBus.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.MessageEvent;

import app.base.BaseDialogFragment;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class SoundOptionDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sw_coach)
    public SwitchCompat swCoach;

    @BindView(R.id.sw_mute)
    public SwitchCompat swMute;

    @BindView(R.id.sw_voice)
    public SwitchCompat swVoice;

    public SoundOptionDialog() {
        this.showTitle = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sound_option;
    }

    @Override
    public void loadData() {
        // The dialog itself is the single listener for all three switches.
        this.swMute.setOnCheckedChangeListener(this);
        this.swVoice.setOnCheckedChangeListener(this);
        this.swCoach.setOnCheckedChangeListener(this);
    }

    @Override
    public void setupListeners() {
        this.swMute.setChecked(!AppPreferences.getInstance().isSoundEnabled());
        // While muted, voice and coach show off and are disabled, as the mute switch leaves them.
        this.swVoice.setChecked(AppPreferences.getInstance().isSoundEnabled() && AppPreferences.getInstance().isVoiceEnabled());
        this.swCoach.setChecked(AppPreferences.getInstance().isSoundEnabled() && AppPreferences.getInstance().prefs.getBoolean("coach_tips", true));
        this.swVoice.setEnabled(AppPreferences.getInstance().isSoundEnabled());
        this.swCoach.setEnabled(AppPreferences.getInstance().isSoundEnabled());
    }

    @OnClick
    public void onClickView() {
        // Nothing is saved on close, because every change was written as it was toggled.
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id != R.id.sw_coach) {
            if (id != R.id.sw_mute) {
                if (id == R.id.sw_voice) {
                    // Turning voice on posts nothing; only turning it off stops audio that may be
                    // playing.
                    AppPreferences.getInstance().prefs.edit().putBoolean("voice_guide", isChecked).apply();
                    if (!isChecked) {
                        EventBus.getDefault().post(new MessageEvent("stop_audio", null));
                        return;
                    }
                    return;
                }
                return;
            }
            // Checked means muted, so the stored flag is the opposite: turning mute on writes
            // sound_enable false.
            AppPreferences.getInstance().prefs.edit().putBoolean("sound_enable", !isChecked).apply();
            // Listeners are detached while the other switches are updated so those changes are not handled again.
            this.swMute.setOnCheckedChangeListener(null);
            this.swVoice.setOnCheckedChangeListener(null);
            this.swCoach.setOnCheckedChangeListener(null);
            if (isChecked) {
                this.swVoice.setChecked(false);
                this.swCoach.setChecked(false);
                this.swVoice.setEnabled(false);
                this.swCoach.setEnabled(false);
            } else {
                // Restores from stored values. For example, if voice_guide was true before muting,
                // the voice switch turns back on, since the muted state never wrote false to it.
                this.swVoice.setChecked(AppPreferences.getInstance().isVoiceEnabled());
                this.swCoach.setChecked(AppPreferences.getInstance().prefs.getBoolean("coach_tips", true));
                this.swVoice.setEnabled(true);
                this.swCoach.setEnabled(true);
            }
            this.swMute.setOnCheckedChangeListener(this);
            this.swVoice.setOnCheckedChangeListener(this);
            this.swCoach.setOnCheckedChangeListener(this);
            if (isChecked) {
                EventBus.getDefault().post(new MessageEvent("stop_audio", null));
                return;
            }
            return;
        }
        // Only reached for the coach switch, whose value is stored as is.
        AppPreferences.getInstance().prefs.edit().putBoolean("coach_tips", isChecked).apply();
    }
}
