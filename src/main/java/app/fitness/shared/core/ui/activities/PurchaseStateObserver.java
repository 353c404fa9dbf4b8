/*
 * Syncs a posted purchase state into storage. When the value differs from AppSettings.isPremium(),
 * it passes it to AdsTestUtils and writes it under the Paper key IS_APP_PURCHASED, the key
 * isPremium() reads.
 */
package app.fitness.shared.core.ui.activities;

import androidx.lifecycle.Observer;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;

import app.util.AppSettings;

import io.paperdb.Paper;

/**
 * Stores the result of the splash purchase check: true only when a purchase with a valid
 * signature was found.
 */
public class PurchaseStateObserver implements Observer<Boolean> {
    public final SplashActivity activity;

    public PurchaseStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean purchased) {
        // Written only when it differs from what is stored.
        if (purchased != AppSettings.isPremium()) {
            AdsTestUtils.setInAppPurchase(activity, purchased);
            Paper.book().write("IS_APP_PURCHASED", purchased);
        }
    }
}
