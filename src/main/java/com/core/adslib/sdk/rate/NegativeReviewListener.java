/*
 * Callback with the star count of a review treated as negative.
 */
package com.core.adslib.sdk.rate;

public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
