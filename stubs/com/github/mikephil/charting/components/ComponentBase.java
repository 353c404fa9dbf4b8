// Stand-in for MPAndroidChart's components.ComponentBase: on/off and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import d.m.a.a.m.f_2;

public abstract class ComponentBase {
    /** Whether the part is drawn. */
    public boolean a = true;
    public float textSize = f_2.d(10f);
    public int textColor = Color.DKGRAY;

    /** Text size in dp. */
    public void a(float size) {
        textSize = f_2.d(size);
    }
}
