/*
 * Implements MyFirebaseFetching by answering every onFetchingData call with an immediate
 * onFetchFail on the supplied listener; nothing is fetched.
 */
package app.run.events;

import android.content.Context;

import com.core.adslib.sdk.openbeta.MyFirebaseFetchListenner;
import com.core.adslib.sdk.openbeta.MyFirebaseFetching;

public class FirebaseFetchingStub implements MyFirebaseFetching {

    public FirebaseFetchingStub(SplashBaseActivity activity) {
    }

    @Override
    public void onFetchingData(Context context, MyFirebaseFetchListenner myFirebaseFetchListenner) {
        // A null listener would throw NullPointerException here.
        myFirebaseFetchListenner.onFetchFail();
    }
}
