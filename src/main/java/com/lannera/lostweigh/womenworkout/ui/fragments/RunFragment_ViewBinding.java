/*
 * Connects a run fragment to the views of its already inflated layout using Butterknife's binding
 * helpers. The constructor looks up each view by resource id in the given root view, casts it
 * where the field has a narrower type, and stores it straight into the fragment's fields. Until
 * unbind is called, the binding keeps a reference to the fragment. Calling unbind once nulls every
 * stored view reference and drops that reference, and the fragment is expected to do this when its
 * views go away.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Implements Butterknife's Unbinder so the fragment can hold this object and release all view
 * references through a single call.
 */
public class RunFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and the only state this class keeps; unbind
   * uses it to detect a second call.
   */
  public RunFragment target;

  /**
   * The source view must already contain every listed id, because each lookup is a required one.
   * Fields are assigned in the order written, so if a lookup fails partway through, the fields
   * assigned before it stay set on the fragment.
   */
  public RunFragment_ViewBinding(RunFragment target, View source) {
    this.target = target;

    // Fields bound without castView accept a plain View, so only the id lookup can fail here, not
    // the type check.
    target.restLayout = Utils.findRequiredView(source, R.id.take_a_rest_layout, "field 'restLayout'");
    target.runLayout = Utils.findRequiredView(source, R.id.run_layout, "field 'runLayout'");
    // The lookup and the cast both name the same id and field text. A missing id or a view of
    // another class makes Butterknife throw an IllegalStateException that contains this text.
    target.txtTotalTimer = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_timer, "field 'txtTotalTimer'"), R.id.txt_total_timer, "field 'txtTotalTimer'", TextView.class);
    target.txtTimerDownRest = Utils.castView(Utils.findRequiredView(source, R.id.txt_timer_take_a_rest, "field 'txtTimerDownRest'"), R.id.txt_timer_take_a_rest, "field 'txtTimerDownRest'", TextView.class);
    target.txtTimerDown = Utils.castView(Utils.findRequiredView(source, R.id.txt_timer_down, "field 'txtTimerDown'"), R.id.txt_timer_down, "field 'txtTimerDown'", TextView.class);
    // The three countdown digits are bound as plain Views, in three, one, two order, and nothing
    // depends on that order.
    target.numThree = Utils.findRequiredView(source, R.id.txt_num_three, "field 'numThree'");
    target.numOne = Utils.findRequiredView(source, R.id.txt_num_one, "field 'numOne'");
    target.numTwo = Utils.findRequiredView(source, R.id.txt_num_two, "field 'numTwo'");
    target.audioBackground = Utils.findRequiredView(source, R.id.btn_audio_background, "field 'audioBackground'");
    target.btnPrevRun = Utils.castView(Utils.findRequiredView(source, R.id.btn_prev_run, "field 'btnPrevRun'"), R.id.btn_prev_run, "field 'btnPrevRun'", AppCompatImageView.class);
    target.btnPreTakeARest = Utils.castView(Utils.findRequiredView(source, R.id.btn_prev_take_a_rest, "field 'btnPreTakeARest'"), R.id.btn_prev_take_a_rest, "field 'btnPreTakeARest'", AppCompatImageView.class);
    target.btnNextRun = Utils.castView(Utils.findRequiredView(source, R.id.btn_next_run, "field 'btnNextRun'"), R.id.btn_next_run, "field 'btnNextRun'", AppCompatImageView.class);
    target.btnNextTakeARest = Utils.castView(Utils.findRequiredView(source, R.id.btn_next_take_a_rest, "field 'btnNextTakeARest'"), R.id.btn_next_take_a_rest, "field 'btnNextTakeARest'", AppCompatImageView.class);
    target.btnVideo = Utils.castView(Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo'"), R.id.btn_video, "field 'btnVideo'", AppCompatImageView.class);
    target.btnBack = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    target.btnAudioSetting = Utils.castView(Utils.findRequiredView(source, R.id.btn_audio_settings, "field 'btnAudioSetting'"), R.id.btn_audio_settings, "field 'btnAudioSetting'", AppCompatImageView.class);
    target.btnPause = Utils.castView(Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause'"), R.id.btn_pause, "field 'btnPause'", AppCompatImageView.class);
    // These fields require AppCompatTextView, so the layout must inflate these ids as that class,
    // or as a subclass of it, for the cast to succeed.
    target.tvTakeARest = Utils.castView(Utils.findRequiredView(source, R.id.txt_take_a_rest, "field 'tvTakeARest'"), R.id.txt_take_a_rest, "field 'tvTakeARest'", AppCompatTextView.class);
    target.tvWorkoutCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'tvWorkoutCount'"), R.id.txt_workout_count, "field 'tvWorkoutCount'", AppCompatTextView.class);
    target.tvAreadyToGo = Utils.castView(Utils.findRequiredView(source, R.id.txt_ready_to_go, "field 'tvAreadyToGo'"), R.id.txt_ready_to_go, "field 'tvAreadyToGo'", AppCompatTextView.class);
    target.tvWorkoutName = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_name, "field 'tvWorkoutName'"), R.id.txt_workout_name, "field 'tvWorkoutName'", AppCompatTextView.class);
    // The timer info block and the check button are typed by their layout container classes,
    // LinearLayout and FrameLayout, not by a widget class.
    target.lnInforTime = Utils.castView(Utils.findRequiredView(source, R.id.info_timer, "field 'lnInforTime'"), R.id.info_timer, "field 'lnInforTime'", LinearLayout.class);
    target.btnCheck = Utils.castView(Utils.findRequiredView(source, R.id.btn_checked, "field 'btnCheck'"), R.id.btn_checked, "field 'btnCheck'", FrameLayout.class);
    target.progressRun = Utils.castView(Utils.findRequiredView(source, R.id.progress_timer_run, "field 'progressRun'"), R.id.progress_timer_run, "field 'progressRun'", ProgressBar.class);
    target.progressRest = Utils.castView(Utils.findRequiredView(source, R.id.progress_timer_take_a_rest, "field 'progressRest'"), R.id.progress_timer_take_a_rest, "field 'progressRest'", ProgressBar.class);
    target.tvTitleNextWorkout = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_next_workout, "field 'tvTitleNextWorkout'"), R.id.txt_title_next_workout, "field 'tvTitleNextWorkout'", TextView.class);
    target.thumbNext = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb_next, "field 'thumbNext'"), R.id.img_thumb_next, "field 'thumbNext'", ImageView.class);
    target.thumbRun = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb_run, "field 'thumbRun'"), R.id.img_thumb_run, "field 'thumbRun'", ImageView.class);
    // The video area is held as a plain View, so changing its container type in the layout does
    // not affect this binding.
    target.layoutVideo = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RunFragment target = this.target;
    // Fails fast on a second call instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, this binding no longer
    // holds the fragment.
    this.target = null;

    // Each field set in the constructor is nulled here. When a field is added to the constructor,
    // a matching line must be added here, or the fragment keeps a reference to a view that has
    // been torn down.
    target.restLayout = null;
    target.runLayout = null;
    target.txtTotalTimer = null;
    target.txtTimerDownRest = null;
    target.txtTimerDown = null;
    target.numThree = null;
    target.numOne = null;
    target.numTwo = null;
    target.audioBackground = null;
    target.btnPrevRun = null;
    target.btnPreTakeARest = null;
    target.btnNextRun = null;
    target.btnNextTakeARest = null;
    target.btnVideo = null;
    target.btnBack = null;
    target.btnAudioSetting = null;
    target.btnPause = null;
    target.tvTakeARest = null;
    target.tvWorkoutCount = null;
    target.tvAreadyToGo = null;
    target.tvWorkoutName = null;
    target.lnInforTime = null;
    target.btnCheck = null;
    target.progressRun = null;
    target.progressRest = null;
    target.tvTitleNextWorkout = null;
    target.thumbNext = null;
    target.thumbRun = null;
    target.layoutVideo = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvTotal = null;
  }
}
