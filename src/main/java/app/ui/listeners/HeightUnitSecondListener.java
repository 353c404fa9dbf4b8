/*
 * On a tap, selects unit 1 on the height switch, tells the switch's position listener, restyles
 * the switch and stores the choice.
 */
package app.ui.listeners;

import android.view.View;

import app.callback.PositionListener;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.customviews.HeightUnitSwitchView;

public final class HeightUnitSecondListener implements View.OnClickListener {
    public final HeightUnitSwitchView heightUnitView;

    public HeightUnitSecondListener(HeightUnitSwitchView heightUnitView) {
        this.heightUnitView = heightUnitView;
    }

    @Override
    public final void onClick(View clickedView) {
        // A tap on the unit already chosen does nothing: no callback, no restyle and no preference
        // write.
        if (heightUnitView.unitType != 1) {
            heightUnitView.unitType = 1;
            PositionListener listener = heightUnitView.listener;
            if (listener != null) {
                listener.onPositionSelected(1);
            }

            heightUnitView.updateUnitStyle();
            // Written through the same setUnitType call that the weight switch listeners use, so
            // one stored preference serves both switches.
            AppPreferences.getInstance().setUnitType(heightUnitView.unitType);
        }

    }
}
