package app.ui.listeners;

import android.view.View;

import app.callback.PositionListener;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.customviews.HeightUnitSwitchView;

/**
 * Switches the height unit to type 1. Tapping while already on type 1 does nothing.
 */
public final class HeightUnitSecondListener implements View.OnClickListener {
    public final HeightUnitSwitchView heightUnitView;

    public HeightUnitSecondListener(HeightUnitSwitchView heightUnitView) {
        this.heightUnitView = heightUnitView;
    }

    @Override
    public final void onClick(View clickedView) {
        HeightUnitSwitchView view = this.heightUnitView;
        if (view.unitType != 1) {
            view.unitType = 1;
            PositionListener listener = view.listener;
            if (listener != null) {
                // The listener is optional and hears of the change before the style is refreshed
                // and saved.
                listener.onPositionSelected(1);
            }

            view.updateUnitStyle();
            AppPreferences.getInstance().setUnitType(view.unitType);
        }

    }
}
