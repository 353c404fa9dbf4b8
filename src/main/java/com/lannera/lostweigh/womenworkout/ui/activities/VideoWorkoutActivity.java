/*
 * Displays one workout, taken from the intent's "EXTRA_DATA" extra, on two switchable panes: an
 * animated image and a cued YouTube video, each with the same title, description and time count.
 * onCreate binds the views with ButterKnife, fills both panes from the workout and then starts
 * player initialization. The video is cued only in the success callback, because the player object
 * is not available before that. The two tabs and the back button share onClickView.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import app.base.BaseActivity;
import app.util.AppSettings;

/**
 * Shows one workout (EXTRA_DATA) on two tabs: its animation, and its video in the YouTube player.
 */
public class VideoWorkoutActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    @BindView(R.id.video)
    public View tabVideo;
    @BindView(R.id.animation)
    public View tabAnimation;
    @BindView(R.id.video_layout)
    public View contentVideo;
    @BindView(R.id.animation_layout)
    public View contentAnimation;
    @BindView(R.id.video_player)
    public YouTubePlayerView youTubePlayerView;
    @BindView(R.id.txt_title_anim)
    public TextView tvTitleAnim;
    @BindView(R.id.txt_content_anim)
    public TextView tvContenAnim;
    @BindView(R.id.txt_title_video)
    public TextView tvTitleVideo;
    @BindView(R.id.txt_content_video)
    public TextView tvContentVideo;
    @BindView(R.id.txt_count_video)
    public TextView tvCountVideo;
    @BindView(R.id.txt_count_anim)
    public TextView tvCountAnim;
    @BindView(R.id.img_thumb)
    public ImageView imageView;

    public WorkoutUser workout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_workout);
        // Binding must come after setContentView, or the @BindView fields would not find their
        // views; the returned binder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // The extra must be present and hold a WorkoutUser; a missing extra gives null, and the
        // next line then throws NullPointerException.
        workout = getIntent().getParcelableExtra("EXTRA_DATA");
        AppSettings.loadImage(this, AppSettings.toAnimPath(workout.getData().getAnim()), imageView);
        tvTitleAnim.setText(workout.getData().getTitleDisplay());
        tvTitleVideo.setText(workout.getData().getTitleDisplay());
        tvContenAnim.setText(workout.getData().getDescriptionDisplay());
        tvContentVideo.setText(workout.getData().getDescriptionDisplay());
        tvCountAnim.setText(workout.getTimeCountString());
        tvCountVideo.setText(workout.getTimeCountString());
        // Initialization finishes later; only then does onInitializationSuccess receive a player
        // to cue the video on.
        youTubePlayerView.initialize("", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // cueVideo loads the video by the id stored on the workout without starting playback.
        player.cueVideo(workout.getData().getVideo());
    }

    @OnClick({R.id.video, R.id.animation, R.id.btn_back})
    public void onClickView(View view) {
        // Showing one pane always hides the other, so exactly one pane stays visible after any tab
        // tap.
        switch (view.getId()) {
            case R.id.video:
                contentVideo.setVisibility(View.VISIBLE);
                contentAnimation.setVisibility(View.GONE);
                break;
            case R.id.animation:
                contentAnimation.setVisibility(View.VISIBLE);
                contentVideo.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
