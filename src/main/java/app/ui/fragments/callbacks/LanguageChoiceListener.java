/*
 * Handles a pick from the language list. It stores the chosen code and applies it as the locale of
 * the activity's resources. It then restarts MainActivity so the interface is rebuilt in that
 * language. The dialog's item index selects the code from the array passed in, so the array must
 * list codes in the same order as the items shown.
 */
package app.ui.fragments.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.base.BaseActivity;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

import java.util.Locale;

public class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public final String[] languageCodes;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        String languageCode = this.languageCodes[which];
        AppPreferences.getInstance().preferences
                .edit()
                .putString("language", languageCode).apply();

        // The hosting activity must be a BaseActivity, or this cast fails.
        BaseActivity context = (BaseActivity) this.fragment.getActivity();


        Locale locale = new Locale(languageCode);

        Resources resources = context.getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Configuration
                configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with NEW_TASK starts MainActivity afresh, and finish() closes the current
        // activity so the screen built in the old language is not left behind.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.finish();


    }

    public LanguageChoiceListener(SettingsFragment fragment, String[] languageCodes) {
        this.fragment = fragment;
        this.languageCodes = languageCodes;
    }
}
