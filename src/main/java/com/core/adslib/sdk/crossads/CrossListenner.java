/*
 * Result callback: the CrossRespose on success, or an error message.
 */
package com.core.adslib.sdk.crossads;

public interface CrossListenner {
    void onSuccess(CrossRespose crossRespose);

    void onError(String messageError);
}
