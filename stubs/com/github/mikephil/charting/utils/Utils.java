// Stand-in for MPAndroidChart's utils.Utils: screen metrics and dp conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class Utils {
    /**
     * System metrics; MPAndroidChart needs Utils.init(context) first.
     */
    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    /** Density-independent pixels to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * metrics.density;
    }
}
