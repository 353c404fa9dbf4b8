/*
 * Builds a share message from the result screen's exercise, calorie and timer texts using the
 * run_share_text format, and sends it to an ACTION_SEND chooser.
 */
package com.lannera.lostweigh.womenworkout.utils;

import android.content.Intent;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;

/**
 * Shares a finished workout's result as plain text through the system chooser.
 */
public class ShareHelper {

    public static void share(ResultActivity activity) {
        // The three TextView texts fill the format arguments in this order; the texts are read as
        // they are shown on screen.
        String text = activity.getString(R.string.run_share_text, activity.tvExercies.getText(),
                activity.tvCalories.getText(), activity.tvTimer.getText());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser wraps the intent so the system asks which app to use, with the share
        // string as the title.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
