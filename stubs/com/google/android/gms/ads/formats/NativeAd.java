// Stand-in for Google Mobile Ads' formats.NativeAd, for its Image (an asset image such as a native ad's icon).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
