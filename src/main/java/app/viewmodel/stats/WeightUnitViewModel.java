package app.viewmodel.stats;

import b.p.q;

import app.base.BaseViewModel;
import app.data.prefs.AppPreferences;

public class WeightUnitViewModel extends BaseViewModel {
    public q<Integer> unitSystem =
            new q<>(AppPreferences.getInstance()
                    .getUnitSystem());

    public q<Float> weightInUnit;

    /**
     * Weight is stored in kilograms and converted once here for display; for example 60 kg shows
     * as about 132.28.
     */
    public WeightUnitViewModel() {
        float weightInKG = AppPreferences.getInstance()
                .getWeight();

        // unit system 1 means pounds
        if (AppPreferences.getInstance()
                .getUnitSystem() == 1)
            weightInKG *= 2.20462f;

        weightInUnit = new q<>(weightInKG);
    }
}
