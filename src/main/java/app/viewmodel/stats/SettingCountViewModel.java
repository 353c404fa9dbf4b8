package app.viewmodel.stats;

import b.p.q;

import app.base.BaseViewModel;
import app.data.prefs.AppPreferences;

public class SettingCountViewModel extends BaseViewModel {

    public q<Integer> count;

    /**
     * isEditing picks which saved count seeds the value: the editing count when true, otherwise
     * the default count.
     */
    public SettingCountViewModel(boolean isEditing) {
        int pos;
        if (isEditing)
            pos = AppPreferences.getInstance()
                    .getEditingCount();
        else
            pos = AppPreferences.getInstance()
                    .getDefaultCount();

        count = new q<>(pos);
    }
}
