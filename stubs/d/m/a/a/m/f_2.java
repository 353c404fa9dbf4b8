// Stand-in for MPAndroidChart's utils.Utils (R8 name d.m.a.a.m.f_2): screen metrics and dp conversion.
package d.m.a.a.m;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class f_2 {
    public static DisplayMetrics a = Resources.getSystem().getDisplayMetrics();

    /** Density-independent pixels to pixels. */
    public static float d(float dp) {
        return dp * a.density;
    }
}
