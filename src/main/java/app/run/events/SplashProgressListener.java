/*
 * Progress callbacks for a splash screen: start and update drive an optional ProgressBar, and
 * finish hands control to SplashBaseActivity.finishSplash.
 */
package app.run.events;

import android.widget.ProgressBar;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.MySplashProgressListenner;

public class SplashProgressListener implements MySplashProgressListenner {

    public final SplashBaseActivity activity;
    public final ProgressBar progressBar;

    public SplashProgressListener(SplashBaseActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onStartProgess(int max) {
        // A null bar is allowed, and then the progress calls do nothing; start resets progress to
        // 0 out of max.
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onUpdateProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    @Override
    public void onFinishProgress() {
        // When AppOpenManager already reports the main activity as opened, finishSplash is
        // skipped, so splashDone stays as it was.
        if (!AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "directToMainActivity");
            activity.finishSplash();
        }
    }
}
