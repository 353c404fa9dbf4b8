// Stand-in for Google Mobile Ads' AdActivity, the screen full-screen ads show in; no ad shows here.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
