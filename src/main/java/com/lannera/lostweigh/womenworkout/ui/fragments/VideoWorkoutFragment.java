package com.lannera.lostweigh.womenworkout.ui.fragments;

import com.google.android.youtube.player.YouTubePlayer;

import app.base.BaseFragment;

/**
 * Declares no members; everything comes from BaseFragment and YouTubePlayer.a_2.
 */
public class VideoWorkoutFragment extends BaseFragment implements YouTubePlayer.a_2 {
}
