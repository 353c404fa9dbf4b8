// Stand-in for MPAndroidChart's utils.Utils: screen metrics and dp conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class Utils {
    public static DisplayMetrics a = Resources.getSystem().getDisplayMetrics();

    /** Density-independent pixels to pixels. */
    public static float d(float dp) {
        return dp * a.density;
    }
}
