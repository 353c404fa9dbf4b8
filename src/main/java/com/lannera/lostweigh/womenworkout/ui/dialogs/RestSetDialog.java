/*
 * Lets the user step a rest duration or a countdown duration up and down within fixed bounds, and
 * save it to preferences. The value lives in SettingCountViewModel.count. Taps, the arrow
 * listeners and AutoRepeatRunnable all change it through increaseValue and decreaseValue, which
 * clamp it, and RestSetTimeObserver reacts to each change. Save writes the value under a key
 * chosen by restMode and then dismisses. Every dismissal then reports to the callback with an
 * event code that also depends on restMode.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseDialogFragment;
import app.callback.Callback;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.dialog.listeners.RestSetIncreaseLongClickListener;
import app.dialog.listeners.RestSetIncreaseTouchListener;
import app.dialog.listeners.RestSetDecreaseLongClickListener;
import app.dialog.listeners.RestSetDecreaseTouchListener;
import app.dialog.listeners.RestSetTimeObserver;
import app.viewmodel.stats.SettingCountViewModel;

public class RestSetDialog extends BaseDialogFragment {
    /**
     * May be null, in which case onDismiss sends nothing.
     */
    public Callback listener;

    @BindView(R.id.btn_left)
    public ImageView btnLeft;

    @BindView(R.id.btn_right)
    public ImageView btnRight;

    @BindView(R.id.txt_time)
    public TextView tvTime;

    @BindView(R.id.txt_title)
    public TextView tvTitle;
    /**
     * Built with the same mode flag as the dialog, and rebuilt in onCreate when the mode is read
     * back from the arguments.
     */
    public SettingCountViewModel valueModel;
    public int maxValue;
    public int minValue;
    /**
     * Chooses the bounds, title, preference key and dismiss event code together.
     */
    public boolean restMode = false;
    /**
     * increasing is checked before decreasing, so if both were true AutoRepeatRunnable would only
     * step up.
     */
    public boolean increasing = false;
    public boolean decreasing = false;
    /**
     * Tied to the looper of the thread that constructs the dialog; AutoRepeatRunnable schedules
     * itself on it.
     */
    public Handler repeatHandler = new Handler();

    /**
     * The fragment manager makes the dialog again with this one after a rotation or a process
     * restart; onCreate then takes the mode from the arguments and the callback from the parent.
     */
    public RestSetDialog() {
        this(null, false);
    }

    public RestSetDialog(Callback listener, boolean isRestMode) {
        this.listener = listener;
        this.showTitle = false;
        this.restMode = isRestMode;
        // The mode goes into the arguments because they survive re-creation while plain fields do
        // not.
        Bundle arguments = new Bundle();
        arguments.putBoolean("rest_mode", isRestMode);
        setArguments(arguments);
        this.valueModel = new SettingCountViewModel(isRestMode);
        // Rest mode allows 5 to 180 and count mode 10 to 30; the step methods never move the value
        // outside these.
        if (this.restMode) {
            this.minValue = 5;
            this.maxValue = 180;
            return;
        }
        this.minValue = 10;
        this.maxValue = 30;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the no-argument constructor, which leaves count mode and no callback.
        if (listener == null && getParentFragment() instanceof Callback) {
            listener = (Callback) getParentFragment();
            restMode = requireArguments().getBoolean("rest_mode");
            valueModel = new SettingCountViewModel(restMode);
            // In count mode, the bounds set by the no-argument constructor (10 and 30) already
            // fit, so they are kept.
            minValue = restMode ? 5 : minValue;
            maxValue = restMode ? 180 : maxValue;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rest_set;
    }

    @Override
    public void loadData() {
        // These add touch and long-press handling to the arrows alongside the click handling from
        // the view binding. Each listener is given this dialog so it can reach its fields and step
        // methods.
        this.btnRight.setOnTouchListener(new RestSetIncreaseTouchListener(this));
        this.btnRight.setOnLongClickListener(new RestSetIncreaseLongClickListener(this));
        this.btnLeft.setOnTouchListener(new RestSetDecreaseTouchListener(this));
        this.btnLeft.setOnLongClickListener(new RestSetDecreaseLongClickListener(this));
    }

    @Override
    public void setupObservers() {
        // Uses the view lifecycle owner, so observation ends when the dialog's view is destroyed
        // rather than the fragment.
        this.valueModel.count.observe(getViewLifecycleOwner(), new RestSetTimeObserver(this));
    }

    @Override
    public void setupListeners() {
        if (this.restMode) {
            this.tvTitle.setText(getResources().getString(R.string.set_duration_rest));
        } else {
            this.tvTitle.setText(getResources().getString(R.string.set_duration_countdown));
        }
    }

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_left:
                decreaseValue();
                break;
            case R.id.btn_right:
                increaseValue();
                break;
            case R.id.btn_save:
                if (this.restMode) {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the callback fired from dismiss below already reads the new value.
                    AppPreferences.getInstance().prefs.edit().putInt("rest_set", this.valueModel.count.getValue().intValue()).apply();
                } else {
                    AppPreferences.getInstance().prefs.edit().putInt("countdown_time", this.valueModel.count.getValue().intValue()).apply();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public final void increaseValue() {
        // Unboxes count, so count must already hold a value. At the maximum (say 180 in rest mode)
        // the call leaves the value unchanged.
        int currentValue = this.valueModel.count.getValue().intValue();
        if (currentValue < this.maxValue) {
            this.valueModel.count.setValue(currentValue + 1);
        }
    }

    public final void decreaseValue() {
        int currentValue = this.valueModel.count.getValue().intValue();
        if (currentValue > this.minValue) {
            this.valueModel.count.setValue(currentValue - 1);
        }
    }

    // Keeps stepping the value every 50 ms while one of the arrow buttons is held down.
    public class AutoRepeatRunnable implements Runnable {
        @Override
        public void run() {
            if (RestSetDialog.this.increasing) {
                RestSetDialog.this.increaseValue();
                // A fresh runnable is posted each tick, and each run makes one step, giving 20
                // steps a second. A hold from 5 to 180 in rest mode therefore takes about 8.75 s.
                RestSetDialog.this.repeatHandler.postDelayed(new AutoRepeatRunnable(), 50L);
            } else if (RestSetDialog.this.decreasing) {
                RestSetDialog.this.decreaseValue();
                RestSetDialog.this.repeatHandler.postDelayed(new AutoRepeatRunnable(), 50L);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            // Sends 6 for rest mode and 7 for countdown, with no payload. Cancel and save both end
            // here, so the event does not tell whether a value was saved.
            int event = this.restMode ? 6 : 7;
            this.listener.onEvent(event, null);
        }
    }
}
