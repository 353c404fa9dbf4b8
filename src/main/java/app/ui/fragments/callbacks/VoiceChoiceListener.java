/*
 * Handles a pick from the voice list: stores the chosen voice, refreshes the voice view and
 * re-initialises text-to-speech with true.
 */
package app.ui.fragments.callbacks;

import android.content.DialogInterface;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import com.lannera.lostweigh.womenworkout.data.model.ContainerVoiceEngine;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public class VoiceChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public final ContainerVoiceEngine engine;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The item index selects from engine.getVoices(), so the list shown must follow that
        // order.
        AppPreferences.getInstance()
                .setVoice(engine.getVoices()
                        .get(which));


        (fragment).updateVoiceView();

        (fragment).initTextToSpeech(true);
    }

    public VoiceChoiceListener(SettingsFragment fragment,

                               ContainerVoiceEngine engine) {
        this.fragment = fragment;
        this.engine = engine;
    }
}
