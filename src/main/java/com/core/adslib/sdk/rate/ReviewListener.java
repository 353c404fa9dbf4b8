/*
 * Review callbacks: the chosen star count, or a cancel.
 */
package com.core.adslib.sdk.rate;

public interface ReviewListener {
    void onReview(int stars);

    void onCancel();
}
