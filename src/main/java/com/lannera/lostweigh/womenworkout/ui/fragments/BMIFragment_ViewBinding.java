/*
 * Binds eight views of BMIFragment from a root view, found by resource id. unbind nulls them all
 * again and can be called only once. Each lookup throws if the id is absent, and each cast throws
 * if the view has another type.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class BMIFragment_ViewBinding implements Unbinder {
  public BMIFragment target;

  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    this.target = target;

    // btnThumb and image are stored as plain Views with no cast, so those fields must be typed as
    // View.
    target.btnThumb = Utils.findRequiredView(source, R.id.btn_thumb, "field 'btnThumb'");
    target.txtThumb = Utils.castView(Utils.findRequiredView(source, R.id.txt_thumb, "field 'txtThumb'"), R.id.txt_thumb, "field 'txtThumb'", TextView.class);
    target.txtStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status, "field 'txtStatus'"), R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.image = Utils.findRequiredView(source, R.id.img_thumb, "field 'image'");
    // Only the height value is cast to AppCompatTextView, while the other labels need only be
    // TextView. The layout must use that class for this id.
    target.tvHeightValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_height_value, "field 'tvHeightValue'"), R.id.txt_height_value, "field 'tvHeightValue'", AppCompatTextView.class);
    target.tvBmiValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_value, "field 'tvBmiValue'"), R.id.txt_bmi_value, "field 'tvBmiValue'", TextView.class);
    // Both edit buttons are cast to AppCompatButton, so a plain Button in the layout would make
    // this constructor throw.
    target.btnEdit = Utils.castView(Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'"), R.id.btn_edit, "field 'btnEdit'", AppCompatButton.class);
    target.btnEditHeight = Utils.castView(Utils.findRequiredView(source, R.id.btn_edit_height, "field 'btnEditHeight'"), R.id.btn_edit_height, "field 'btnEditHeight'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    BMIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment keeps no references to the old views
    // after unbind.
    target.btnThumb = null;
    target.txtThumb = null;
    target.txtStatus = null;
    target.image = null;
    target.tvHeightValue = null;
    target.tvBmiValue = null;
    target.btnEdit = null;
    target.btnEditHeight = null;
  }
}
