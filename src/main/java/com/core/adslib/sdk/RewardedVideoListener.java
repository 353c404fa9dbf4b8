/*
 * Callbacks for a rewarded video: unlock, failed load and retry.
 */
package com.core.adslib.sdk;

public interface RewardedVideoListener {
    void onUnlockFeatures();

    void onRewardedVideoAdLoadedFail();

    void onRetryVideoReward();
}
