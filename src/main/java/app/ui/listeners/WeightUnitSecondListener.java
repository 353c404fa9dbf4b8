/*
 * On a tap, selects unit 1 on the weight switch, tells the switch's position listener, restyles
 * the switch and stores the choice.
 */
package app.ui.listeners;

import android.view.View;

import app.callback.PositionListener;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;

public final class WeightUnitSecondListener implements View.OnClickListener {
    public final WeightUnitSwitchView weightUnitView;

    public WeightUnitSecondListener(WeightUnitSwitchView weightUnitView) {
        this.weightUnitView = weightUnitView;
    }

    @Override
    public final void onClick(View clickedView) {
        // A tap on the unit already chosen does nothing: no callback, no restyle and no preference
        // write.
        if (weightUnitView.unitType != 1) {
            weightUnitView.unitType = 1;
            PositionListener listener = weightUnitView.listener;
            if (listener != null) {
                listener.onPositionSelected(1);
            }

            weightUnitView.updateUnitStyle();
            // Written through the same setUnitType call that the height switch listeners use, so
            // one stored preference serves both switches.
            AppPreferences.getInstance().setUnitType(weightUnitView.unitType);
        }

    }
}
