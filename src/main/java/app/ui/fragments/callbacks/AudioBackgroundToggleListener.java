/*
 * Click handler that flips the stored background-audio setting, makes the run screen's media
 * player follow it, and then fires the view model's audioBackgroundEvent so observers can react to
 * the change.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class AudioBackgroundToggleListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        // The new value is the negation of the stored one, so each click toggles it; it is written
        // straight to the shared preferences under "audio_background".
        boolean value = !AppPreferences.getInstance().isAudioBackground();

        AppPreferences.getInstance().preferences
                .edit()
                .putBoolean("audio_background", value).apply();

        // When pausing, the audioBackground view's rotation is also reset to 0.
        if (value) {
            (fragment.mediaPlayer).start();
        } else {
            (fragment.mediaPlayer).pause();
            (fragment.audioBackground).setRotation(0.0F);
        }

        (fragment.runViewModel.audioBackgroundEvent).setValue(null);
    }

    public AudioBackgroundToggleListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
