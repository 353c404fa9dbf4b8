/*
 * Splash progress callbacks: a start with a maximum, then updates, then finish.
 */
package com.core.adslib.sdk.openbeta;

public interface MySplashProgressListenner {
    void onStartProgess(int max);

    void onUpdateProgress(int value);

    void onFinishProgress();
}
