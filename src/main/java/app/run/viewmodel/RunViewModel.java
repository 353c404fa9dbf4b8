/*
 * Holds the live state of a run: LiveData for seconds, calories, title and exercise count. It also
 * has one-shot SingleLiveEvent signals for start, pause, resume, stop, skip and finish, and a
 * CountUpTimer whose elapsed time is read when a run is saved.
 */
package app.run.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.notify.SingleLiveEvent;
import app.base.BaseViewModel;
import app.timer.CountUpTimer;

public class RunViewModel extends BaseViewModel {
    public MutableLiveData<Integer> secondsLive;
    public MutableLiveData<Integer> caloriesLive;
    public MutableLiveData<String> titleLive;

    public SingleLiveEvent<Void> startSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> pauseSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resumeSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> stopSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> skipSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishSignal = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> infoEvent;
    public SingleLiveEvent<Void> soundEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> audioBackgroundEvent = new SingleLiveEvent<>();

    /**
     * Starts at 0 rather than null, so callers that unbox getValue(), like the history saver's
     * loop, always get a number.
     */
    public MutableLiveData<Integer> exerciseCountLive = new MutableLiveData<>(0);

    public CountUpTimer timer = new CountUpTimer(false);

    public RunViewModel() {
        infoEvent = new SingleLiveEvent<>();
        secondsLive = new MutableLiveData<>();
        caloriesLive = new MutableLiveData<>();
        titleLive = new MutableLiveData<>();
    }

}
