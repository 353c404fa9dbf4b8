/*
 * Connects QuitDialog's come-back text field and its Continue and Quit buttons to views in the
 * inflated layout, and releases them in unbind(). Clicks on either button pass through a
 * DebouncingOnClickListener to onClickView, which branches on the view id. The button views are
 * stored only so unbind() can remove their listeners. A second unbind() throws.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class QuitDialog_ViewBinding implements Unbinder {
    public QuitDialog target;
    public View btnContinue;
    public View btnQuit;

    public QuitDialog_ViewBinding(final QuitDialog target, View source) {
        this.target = target;

        // This fails at bind time if btn_come_back is missing or is not a TextView.
        target.btnComeback = Utils.castView(Utils.findRequiredView(source, R.id.btn_come_back, "field 'btnComeback'"), R.id.btn_come_back, "field 'btnComeback'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickView'");
        btnContinue = view;
        // The debouncing wrapper drops a click that arrives before an earlier one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClickView'");
        btnQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QuitDialog target = this.target;
        if (target != null) {
            // Clearing target first marks this binding as used, so a repeat call throws below.
            this.target = null;
            target.btnComeback = null;
            btnContinue.setOnClickListener(null);
            btnContinue = null;
            btnQuit.setOnClickListener(null);
            btnQuit = null;
            return;
        }
        // A second unbind() call ends here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
