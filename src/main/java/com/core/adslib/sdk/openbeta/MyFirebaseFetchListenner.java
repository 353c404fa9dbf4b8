/*
 * Outcome callback of a remote fetch: failure or success.
 */
package com.core.adslib.sdk.openbeta;

public interface MyFirebaseFetchListenner {
    void onFetchFail();

    void onFetchSuccess();
}
