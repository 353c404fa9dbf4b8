/*
 * Splash base screen that opens the activity given by AppOpenManager.getMainActivitySkip() when
 * loading is done. finishSplash sets splashDone and navigates at once unless the app is in the
 * background or an app-open ad is showing; in those cases onResume navigates later because
 * splashDone is set. onPause and onResume keep AppOpenManager's background flag current.
 */
package app.run.events;

import android.content.Intent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;

import androidx.appcompat.app.AppCompatActivity;

import app.base.AdsApplication;

public abstract class SplashBaseActivity extends AppCompatActivity {

    /**
     * Set by finishSplash and read by onResume.
     */
    public boolean splashDone = false;


    @Override
    public void onResume() {
        super.onResume();

        AdsTestUtils.logs("SplashBaseActivity", "Splash OnResume");

        AppOpenManager.setIsAppHasBeenTakenToBackground(false);

        // Proceeds only when no app-open ad is on screen or no manager exists, and
        // getAllCaseShowOpenBeta is false.
        if ((AdsApplication.appOpenManager == null || !AppOpenManager.isIsShowingAd()) && !AppOpenManager.getAllCaseShowOpenBeta()) {

            if (AppOpenManager.isIsOpenMainActity() || splashDone) {
                openMainActivity();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdsTestUtils.logs("SplashBaseActivity", "Splash onDestroy");
    }

    public void openMainActivity() {

        if (AdsApplication.appOpenManager.getMainActivitySkip() != null) {
            Intent intentMain = new Intent(this, AdsApplication.appOpenManager.getMainActivitySkip());
            // NEW_TASK with CLEAR_TASK empties the task first, so back from the main activity does
            // not return to the splash.
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMain);
            finish();
        }

    }

    public void finishSplash() {
        splashDone = true;

        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "Splash Dispose Error");
            // In the background it returns without navigating; splashDone is already true, so the
            // next onResume that passes its checks opens the main activity.
            if (!AppOpenManager.isAppIsInBackground()) {
                openMainActivity();
            }

            return;

        }

        // Wait while the app-open ad is still on screen
        if (AdsApplication.appOpenManager != null && AppOpenManager.isIsShowingAd()) {
            return;
        }

        openMainActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsTestUtils.logs("SplashBaseActivity", "Splash OnPause");
        AppOpenManager.setIsAppHasBeenTakenToBackground(true);
    }
}
