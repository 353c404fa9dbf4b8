// Stand-in for MPAndroidChart's components.ComponentBase: on/off and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Whether the part is drawn. */
    public boolean a = true;
    public float textSize = Utils.d(10f);
    public int textColor = Color.DKGRAY;

    /** Text size in dp. */
    public void a(float size) {
        textSize = Utils.d(size);
    }
}
