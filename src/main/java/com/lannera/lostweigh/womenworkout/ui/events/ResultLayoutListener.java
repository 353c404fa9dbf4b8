/*
 * Waits until the result screen's KonfettiView has a nonzero width, then removes itself and
 * streams confetti from a line just above the top edge that runs 50 px past each side.
 */
package com.lannera.lostweigh.womenworkout.ui.events;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Once the confetti view has its width, streams confetti from its top edge, then stops listening.
 */
public final class ResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ResultActivity activity;

    public ResultLayoutListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        KonfettiView view = activity.viewKonfetti;
        // Layout passes before the view is measured report a width of 0; returning early keeps the
        // listener attached for the next pass.
        if (view.getWidth() == 0) return;
        // Removing the listener first stops later layout passes from starting another stream.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Pieces fly in any direction from 0 to 359 degrees and live 2000 ms each; streamFor emits
        // 300 per second for 5000 ms.
        view.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, view.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);
    }
}
