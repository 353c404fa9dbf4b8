// Stand-in for MPAndroidChart's components.Description: a text in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /** The text (every chart here leaves it empty, so the stand-in draws none). */
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
