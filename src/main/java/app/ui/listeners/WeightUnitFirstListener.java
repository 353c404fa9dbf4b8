/*
 * On a tap, selects unit 0 on the weight switch, tells the switch's position listener, restyles
 * the switch and stores the choice.
 */
package app.ui.listeners;

import android.view.View;

import app.callback.PositionListener;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;

public final class WeightUnitFirstListener implements View.OnClickListener {
    public final WeightUnitSwitchView weightUnitView;

    public WeightUnitFirstListener(WeightUnitSwitchView weightUnitView) {
        this.weightUnitView = weightUnitView;
    }

    @Override
    public final void onClick(View clickedView) {
        // A tap on the unit already chosen does nothing: no callback, no restyle and no preference
        // write.
        if (weightUnitView.unitType != 0) {
            weightUnitView.unitType = 0;
            PositionListener listener = weightUnitView.listener;
            if (listener != null) {
                listener.onPositionSelected(0);
            }

            weightUnitView.updateUnitStyle();
            // Written through the same setUnitType call that the height switch listeners use, so
            // one stored preference serves both switches.
            AppPreferences.getInstance().setUnitType(weightUnitView.unitType);
        }

    }
}
