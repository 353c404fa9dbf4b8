// Stand-in for MPAndroidChart's components.ComponentBase: on/off and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Whether the part is drawn. */
    public boolean enabled = true;
    public float textSize = Utils.convertDpToPixel(10f);
    /**
     * Dark grey here; MPAndroidChart's default text colour is black.
     */
    public int textColor = Color.DKGRAY;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }
}
