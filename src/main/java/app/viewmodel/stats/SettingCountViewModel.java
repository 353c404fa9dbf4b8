/*
 * Holds one count read once from preferences when built: the rest time when isEditing is true,
 * otherwise the countdown time; later preference changes are not followed.
 */
package app.viewmodel.stats;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

public class SettingCountViewModel extends BaseViewModel {

    public MutableLiveData<Integer> count;

    public SettingCountViewModel(boolean isEditing) {
        int pos;
        if (isEditing)
            pos = AppPreferences.getInstance()
                    .getRestTime();
        else
            pos = AppPreferences.getInstance()
                    .getCountdownTime();

        count = new MutableLiveData<>(pos);
    }
}
