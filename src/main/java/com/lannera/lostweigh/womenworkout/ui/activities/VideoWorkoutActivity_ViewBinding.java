/*
 * Wires VideoWorkoutActivity's tabs, content panes, YouTube player, text fields and thumbnail to
 * its layout views. Clicks on the two tabs and the back button go to the activity's onClickView.
 * Views that get listeners are also kept in this object so unbind can detach them. unbind nulls
 * the activity fields and removes the listeners, and it throws on a second call because target is
 * cleared first.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoWorkoutActivity_ViewBinding implements Unbinder {
  public VideoWorkoutActivity target;

  /**
   * Kept only so unbind can remove the click listener; the next two fields serve the same purpose
   * for their views.
   */
  public View tabVideoView;

  public View tabAnimationView;

  public View backButtonView;

  public VideoWorkoutActivity_ViewBinding(VideoWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView reports if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.video, "field 'tabVideo' and method 'onClickView'");
    target.tabVideo = view;
    tabVideoView = view;
    // The debounced listener passes the clicked view itself to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation, "field 'tabAnimation' and method 'onClickView'");
    target.tabAnimation = view;
    tabAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The two content panes are bound as plain Views with no cast, unlike the typed fields below.
    target.contentVideo = Utils.findRequiredView(source, R.id.video_layout, "field 'contentVideo'");
    target.contentAnimation = Utils.findRequiredView(source, R.id.animation_layout, "field 'contentAnimation'");
    // castView fails if the view at video_player is not a YouTubePlayerView.
    target.youTubePlayerView = Utils.castView(Utils.findRequiredView(source, R.id.video_player, "field 'youTubePlayerView'"), R.id.video_player, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.tvTitleAnim = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_anim, "field 'tvTitleAnim'"), R.id.txt_title_anim, "field 'tvTitleAnim'", TextView.class);
    target.tvContenAnim = Utils.castView(Utils.findRequiredView(source, R.id.txt_content_anim, "field 'tvContenAnim'"), R.id.txt_content_anim, "field 'tvContenAnim'", TextView.class);
    target.tvTitleVideo = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_video, "field 'tvTitleVideo'"), R.id.txt_title_video, "field 'tvTitleVideo'", TextView.class);
    target.tvContentVideo = Utils.castView(Utils.findRequiredView(source, R.id.txt_content_video, "field 'tvContentVideo'"), R.id.txt_content_video, "field 'tvContentVideo'", TextView.class);
    target.tvCountVideo = Utils.castView(Utils.findRequiredView(source, R.id.txt_count_video, "field 'tvCountVideo'"), R.id.txt_count_video, "field 'tvCountVideo'", TextView.class);
    target.tvCountAnim = Utils.castView(Utils.findRequiredView(source, R.id.txt_count_anim, "field 'tvCountAnim'"), R.id.txt_count_anim, "field 'tvCountAnim'", TextView.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'imageView'"), R.id.img_thumb, "field 'imageView'", ImageView.class);
    // The back button has no field on the activity; it is bound only for its click handler, so
    // this object alone holds it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickView'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoWorkoutActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVideo = null;
    target.tabAnimation = null;
    target.contentVideo = null;
    target.contentAnimation = null;
    target.youTubePlayerView = null;
    target.tvTitleAnim = null;
    target.tvContenAnim = null;
    target.tvTitleVideo = null;
    target.tvContentVideo = null;
    target.tvCountVideo = null;
    target.tvCountAnim = null;
    target.imageView = null;

    // Removing the listeners stops these views from calling onClickView on the activity after
    // unbind; the view references are then dropped.
    tabVideoView.setOnClickListener(null);
    tabVideoView = null;
    tabAnimationView.setOnClickListener(null);
    tabAnimationView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
