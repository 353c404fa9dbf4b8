/*
 * Binds the mute, voice and coach switches into SoundOptionDialog's fields and sends taps on the
 * OK button to its argument-free onClickView, which dismisses the dialog. unbind releases the
 * switch fields and the OK listener, and throws if called a second time.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class SoundOptionDialog_ViewBinding implements Unbinder {
    public SoundOptionDialog target;
    public View viewOk;

    public SoundOptionDialog_ViewBinding(final SoundOptionDialog target, View source) {
        this.target = target;
        target.swMute = Utils.castView(Utils.findRequiredView(source, R.id.sw_mute, "field 'swMute'"), R.id.sw_mute, "field 'swMute'", SwitchCompat.class);
        target.swVoice = Utils.castView(Utils.findRequiredView(source, R.id.sw_voice, "field 'swVoice'"), R.id.sw_voice, "field 'swVoice'", SwitchCompat.class);
        target.swCoach = Utils.castView(Utils.findRequiredView(source, R.id.sw_coach, "field 'swCoach'"), R.id.sw_coach, "field 'swCoach'", SwitchCompat.class);
        View okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickView'");
        this.viewOk = okView;
        // The switches get no listener here. The dialog sets its own change listener on them,
        // which unbind leaves in place.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView();
            }
        });
    }

    @Override
    public void unbind() {
        SoundOptionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a repeated unbind throw.
        this.target = null;
        target.swMute = null;
        target.swVoice = null;
        target.swCoach = null;
        this.viewOk.setOnClickListener(null);
        this.viewOk = null;
    }
}
