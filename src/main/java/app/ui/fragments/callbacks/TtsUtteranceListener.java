/*
 * Utterance progress callbacks for the settings screen's speech engine. The end of each utterance
 * opens the did-you-hear confirmation alert, an error shows a toast, and a start is ignored. Both
 * active routes move their UI work onto Android's main thread.
 */
package app.ui.fragments.callbacks;

import android.annotation.SuppressLint;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TtsUtteranceListener extends UtteranceProgressListener {
    public final SettingsFragment fragment;

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onDone(String utteranceId) {
        // A one-item Flowable hops from an io thread to the main thread, where
        // VoiceConfirmDialogListener builds the alert. Errors are only printed, and the returned
        // Disposable is not kept, which is what the CheckResult suppression covers.
        Flowable.just(0).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new VoiceConfirmDialogListener(this)

                        , Throwable::printStackTrace);
    }

    /**
     * Speech errors surface only as a short toast showing the utterance id, shown on the main
     * thread since the engine calls this on its own.
     */
    @Override
    public void onError(String utteranceId) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> Toast
                .makeText(this.fragment.getContext(),
                        utteranceId,
                        Toast.LENGTH_SHORT)
                .show());
    }

    public TtsUtteranceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
