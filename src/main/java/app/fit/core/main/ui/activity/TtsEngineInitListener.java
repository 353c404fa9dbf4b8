/*
 * Adds nothing to TtsInitListener, whose onInit is final; it only gives this init callback its own
 * type.
 */
package app.fit.core.main.ui.activity;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * The same set-up for the engine chosen in the settings.
 */
public final class TtsEngineInitListener extends TtsInitListener {

    public TtsEngineInitListener(RunActivity activity) {
        super(activity);
    }
}
