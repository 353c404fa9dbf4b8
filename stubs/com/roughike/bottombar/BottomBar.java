// Stand-in for BottomBar's com.roughike.bottombar.BottomBar: a row of tabs read from the XML resource named by app:bb_tabXmlResource.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class BottomBar extends LinearLayout implements View.OnClickListener {
    private OnTabSelectListener listener;
    private int position;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int tabs = array.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        array.recycle();
        if (tabs != 0) addTabs(tabs);
        select(0);
    }

    /** One tab per <tab id="" icon="" title=""/> of the resource. */
    private void addTabs(int xmlRes) {
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                TextView tab = new TextView(getContext());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    int res = parser.getAttributeResourceValue(i, 0);
                    // Other tab attributes the real library reads, such as colours, fall through
                    // unused here.
                    switch (parser.getAttributeName(i)) {
                        case "id":
                            tab.setId(res);
                            break;
                        case "icon":
                            tab.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
                            break;
                        case "title":
                            tab.setText(res != 0 ? getResources().getText(res) : parser.getAttributeValue(i));
                            break;
                    }
                }
                tab.setGravity(Gravity.CENTER);
                // A fixed 12sp size and plain alpha stand in for the real bar's title appearance
                // and colour attributes.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tab.setOnClickListener(this);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad tab resource", e);
        } finally {
            parser.close();
        }
    }

    /** The listener is told the current tab at once, then every newly selected tab. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && getChildCount() > 0) listener.onTabSelected(getChildAt(position).getId());
    }

    /** Selects the tab at position; the stand-in does not animate. */
    public void selectTabAtPosition(int position, boolean animate) {
        // An out-of-range position is ignored here, while the real BottomBar throws
        // IndexOutOfBoundsException.
        if (position == this.position || position < 0 || position >= getChildCount()) return;
        select(position);
        if (listener != null) listener.onTabSelected(getChildAt(position).getId());
    }

    @Override
    public void onClick(View tab) {
        selectTabAtPosition(indexOfChild(tab), true);
    }

    private void select(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.45f);
        }
    }
}
