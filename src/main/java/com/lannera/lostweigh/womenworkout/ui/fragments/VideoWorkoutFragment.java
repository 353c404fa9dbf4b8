package com.lannera.lostweigh.womenworkout.ui.fragments;

import com.google.android.youtube.player.YouTubePlayer;
import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseFragment;

/**
 * Declares only the two layout hooks; everything else comes from BaseFragment and
 * YouTubePlayer.OnInitializedListener.
 */
public class VideoWorkoutFragment extends BaseFragment implements YouTubePlayer.OnInitializedListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_workout;
    }

    @Override
    public void initViews() {
    }
}
