/*
 * Ends the seeding chain on success by opening the splash screen's first screen; the emitted
 * Integer is ignored, and the cast requires the Marker to be a SplashActivity.
 */
package app.data.converter;

import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;

import app.callback.Marker;

import io.reactivex.functions.Consumer;

public final class SplashSuccessConsumer implements Consumer<Integer> {
    public final Marker splashActivity;

    public SplashSuccessConsumer(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(Integer it) {
        ((SplashActivity) splashActivity).openFirstScreen();
    }
}
