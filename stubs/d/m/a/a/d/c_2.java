// Stand-in for MPAndroidChart's components.Description (R8 name d.m.a.a.d.c_2): a text in the chart's corner.
package d.m.a.a.d;

import com.github.mikephil.charting.components.ComponentBase;

public class c_2 extends ComponentBase {
    /** The text (every chart here leaves it empty, so the stand-in draws none). */
    public String f = "";
}
