/*
 * Shows the first guide screen with a translucent status bar and moves on to GuideGoalActivity
 * without a transition animation when the next button is tapped. ButterKnife binds against the
 * decor view after setContentView, so the layout must be set first.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint behind the system bars, and the
        // translucent status flag lets the layout extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @OnClick
    public void gotoNext() {
        startActivity(new Intent(this, GuideGoalActivity.class));
        // Must follow startActivity; passing 0, 0 suppresses the enter and exit animations for
        // that launch.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
