/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up five value labels
 * and stores them in the fragment's fields. It then finds eighteen setting rows and gives each a
 * debounced click listener that forwards to the fragment's single onClickView method. Each row is
 * also kept in a field of this binder so that unbind can take the listeners off again. unbind
 * works once: it clears the label fields and the listeners and forgets the fragment, and a second
 * call throws.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by the first unbind; that null is what makes any later
   * unbind throw IllegalStateException.
   */
  public SettingsFragment target;

  /**
   * Each row field holds the same View that received a listener, because the listener captures
   * target and would otherwise keep the fragment reachable from the view after unbind.
   */
  public View viewRowProfile;

  public View viewRowReminder;

  public View viewRowRestSet;

  public View viewRowCountdown;

  public View viewRowSound;

  public View viewRowDeviceSetting;

  public View viewRowDownloadEngine;

  public View viewRowDownloadMore;

  public View viewRowTestVoice;

  public View viewRowEngine;

  public View viewRowVoiceLanguage;

  public View viewRowLanguage;

  public View viewRowRestartProgress;

  public View viewRowShare;

  public View viewRowRating;

  public View viewRowFeedBack;

  public View viewRowHelp;

  public View viewRowPolicy;

  /**
   * Every view must exist under source. Utils.findRequiredView throws IllegalStateException
   * quoting the field or method text when an id is missing, and Utils.castView throws when the
   * view is not of the requested class, so a layout lacking any of these ids fails here rather
   * than at first use.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The five labels must be AppCompatTextView instances in the layout, otherwise castView
    // throws; unbind sets each back to null.
    target.tvLanguage = Utils.castView(Utils.findRequiredView(source, R.id.txt_language_value, "field 'tvLanguage'"), R.id.txt_language_value, "field 'tvLanguage'", AppCompatTextView.class);
    target.tvRestSetValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_rest_set_value, "field 'tvRestSetValue'"), R.id.txt_rest_set_value, "field 'tvRestSetValue'", AppCompatTextView.class);
    target.tvCountDownValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_countdown_value, "field 'tvCountDownValue'"), R.id.txt_countdown_value, "field 'tvCountDownValue'", AppCompatTextView.class);
    target.tvEngineValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_engine_value, "field 'tvEngineValue'"), R.id.txt_engine_value, "field 'tvEngineValue'", AppCompatTextView.class);
    target.tvVoiceLanguageValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_voice_language_value, "field 'tvVoiceLanguageValue'"), R.id.txt_voice_language_value, "field 'tvVoiceLanguageValue'", AppCompatTextView.class);
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable has
    // run on the main thread. That gate is shared by all such listeners, so a fast double tap
    // opens only one screen.
    view = Utils.findRequiredView(source, R.id.row_profile, "method 'onClickView'");
    viewRowProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen rows call the same onClickView with the clicked view, so the fragment has
        // to tell the rows apart by v.getId().
        target.onClickView(v);
      }
    });
    // Each following row repeats the same three steps: find the required view, store it in its
    // field, and attach a forwarding listener. Adding a row means a new field here and a matching
    // release in unbind.
    view = Utils.findRequiredView(source, R.id.row_reminder, "method 'onClickView'");
    viewRowReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_rest_set, "method 'onClickView'");
    viewRowRestSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_countdown, "method 'onClickView'");
    viewRowCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_sound, "method 'onClickView'");
    viewRowSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_device_setting, "method 'onClickView'");
    viewRowDeviceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_download_engine, "method 'onClickView'");
    viewRowDownloadEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_download_more, "method 'onClickView'");
    viewRowDownloadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_test_voice, "method 'onClickView'");
    viewRowTestVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_engine, "method 'onClickView'");
    viewRowEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_voice_language, "method 'onClickView'");
    viewRowVoiceLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_language, "method 'onClickView'");
    viewRowLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_restart_progress, "method 'onClickView'");
    viewRowRestartProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_share, "method 'onClickView'");
    viewRowShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_rating, "method 'onClickView'");
    viewRowRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_feed_back, "method 'onClickView'");
    viewRowFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_help, "method 'onClickView'");
    viewRowHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // After this last row, every row field is non-null, which unbind relies on when it calls
    // setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.row_policy, "method 'onClickView'");
    viewRowPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The local copy is read before the field is cleared, so this check fails on any call after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the field is cleared first, the binder already counts as unbound even if a later
    // step threw.
    this.target = null;

    // Only the five label fields are reset on the fragment; the rows never had fragment fields.
    target.tvLanguage = null;
    target.tvRestSetValue = null;
    target.tvCountDownValue = null;
    target.tvEngineValue = null;
    target.tvVoiceLanguageValue = null;

    // setOnClickListener(null) breaks the view's link to the anonymous listener, and with it the
    // link to target; the field is then nulled so the binder no longer holds the view.
    viewRowProfile.setOnClickListener(null);
    viewRowProfile = null;
    viewRowReminder.setOnClickListener(null);
    viewRowReminder = null;
    viewRowRestSet.setOnClickListener(null);
    viewRowRestSet = null;
    viewRowCountdown.setOnClickListener(null);
    viewRowCountdown = null;
    viewRowSound.setOnClickListener(null);
    viewRowSound = null;
    viewRowDeviceSetting.setOnClickListener(null);
    viewRowDeviceSetting = null;
    viewRowDownloadEngine.setOnClickListener(null);
    viewRowDownloadEngine = null;
    viewRowDownloadMore.setOnClickListener(null);
    viewRowDownloadMore = null;
    viewRowTestVoice.setOnClickListener(null);
    viewRowTestVoice = null;
    viewRowEngine.setOnClickListener(null);
    viewRowEngine = null;
    viewRowVoiceLanguage.setOnClickListener(null);
    viewRowVoiceLanguage = null;
    viewRowLanguage.setOnClickListener(null);
    viewRowLanguage = null;
    viewRowRestartProgress.setOnClickListener(null);
    viewRowRestartProgress = null;
    viewRowShare.setOnClickListener(null);
    viewRowShare = null;
    viewRowRating.setOnClickListener(null);
    viewRowRating = null;
    viewRowFeedBack.setOnClickListener(null);
    viewRowFeedBack = null;
    viewRowHelp.setOnClickListener(null);
    viewRowHelp = null;
    viewRowPolicy.setOnClickListener(null);
    viewRowPolicy = null;
  }
}
