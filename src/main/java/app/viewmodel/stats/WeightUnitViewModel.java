/*
 * Exposes the stored unit system and the stored weight as live data. Both are read once at
 * construction, and the weight is converted when the unit calls for it.
 */
package app.viewmodel.stats;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

public class WeightUnitViewModel extends BaseViewModel {
    public MutableLiveData<Integer> unitSystem =
            new MutableLiveData<>(AppPreferences.getInstance()
                    .getUnitType());

    public MutableLiveData<Float> weight;

    public WeightUnitViewModel() {
        float weightInKG = AppPreferences.getInstance()
                .getWeight();

        // unit system 1 means pounds
        if (AppPreferences.getInstance()
                .getUnitType() == 1)
            weightInKG *= 2.20462f;

        weight = new MutableLiveData<>(weightInKG);
    }
}
