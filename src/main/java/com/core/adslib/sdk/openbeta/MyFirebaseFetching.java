/*
 * One method that starts a fetch and reports back through the listener.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;

public interface MyFirebaseFetching {
    void onFetchingData(Context context, MyFirebaseFetchListenner myFirebaseFetchListenner);
}
