/*
 * Ends the seeding chain on failure by opening the splash screen's first screen; the error is
 * ignored, and the cast throws unless the Marker is a SplashActivity.
 */
package app.data.converter;

import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;

import app.callback.Marker;

import io.reactivex.functions.Consumer;

public final class SplashErrorConsumer implements Consumer<Throwable> {
    public final Marker splashActivity;

    public SplashErrorConsumer(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(Throwable it) {
        ((SplashActivity) splashActivity).openFirstScreen();
    }
}
