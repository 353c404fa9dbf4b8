/*
 * Binds the challenge screen's views from an inflated layout into ChallengeActivity's fields: four
 * week check images and labels, four step views with their texts, the days-left and progress
 * texts, the progress bar and the banner container. It also wires the start button to onClickView
 * and loads two circle drawables into the activity. The constructor does every lookup at once, so
 * the layout must already be attached to source. unbind clears the view fields and detaches the
 * click listener. It works once per binding, because it nulls target and throws on a second call.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.lannera.lostweigh.womenworkout.R;

public class ChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ChallengeActivity target;

    /**
     * Kept only so unbind can remove the listener set below; the other views live in the
     * activity's fields.
     */
    public View startButton;

    /**
     * findRequiredView throws if an id is absent from source, and castView throws if the view has
     * another class. A layout missing any of these ids therefore fails here rather than with a
     * null later, and the description string names the affected field or method in that error.
     */
    public ChallengeActivity_ViewBinding(final ChallengeActivity target, View source) {
        this.target = target;

        target.imgCheckOne = Utils.castView(Utils.findRequiredView(source, R.id.img_check_week_one, "field 'imgCheckOne'"), R.id.img_check_week_one, "field 'imgCheckOne'", ImageView.class);
        target.imgCheckTwo = Utils.castView(Utils.findRequiredView(source, R.id.img_check_week_two, "field 'imgCheckTwo'"), R.id.img_check_week_two, "field 'imgCheckTwo'", ImageView.class);
        target.imgCheckThree = Utils.castView(Utils.findRequiredView(source, R.id.img_check_week_three, "field 'imgCheckThree'"), R.id.img_check_week_three, "field 'imgCheckThree'", ImageView.class);
        target.imgCheckFour = Utils.castView(Utils.findRequiredView(source, R.id.img_check_week_four, "field 'imgCheckFour'"), R.id.img_check_week_four, "field 'imgCheckFour'", ImageView.class);
        target.txtWeekOne = Utils.castView(Utils.findRequiredView(source, R.id.txt_week_one, "field 'txtWeekOne'"), R.id.txt_week_one, "field 'txtWeekOne'", TextView.class);
        target.txtWeekTwo = Utils.castView(Utils.findRequiredView(source, R.id.txt_week_two, "field 'txtWeekTwo'"), R.id.txt_week_two, "field 'txtWeekTwo'", TextView.class);
        target.txtWeekThree = Utils.castView(Utils.findRequiredView(source, R.id.txt_week_three, "field 'txtWeekThree'"), R.id.txt_week_three, "field 'txtWeekThree'", TextView.class);
        target.txtWeekFour = Utils.castView(Utils.findRequiredView(source, R.id.txt_week_four, "field 'txtWeekFour'"), R.id.txt_week_four, "field 'txtWeekFour'", TextView.class);
        // The step views are stored as plain View, so the lookup result is assigned without a
        // cast.
        target.stepOne = Utils.findRequiredView(source, R.id.step_one, "field 'stepOne'");
        target.stepTwo = Utils.findRequiredView(source, R.id.step_two, "field 'stepTwo'");
        target.stepThree = Utils.findRequiredView(source, R.id.step_three, "field 'stepThree'");
        target.stepFour = Utils.findRequiredView(source, R.id.step_four, "field 'stepFour'");
        target.txtStepOne = Utils.castView(Utils.findRequiredView(source, R.id.txt_step_one, "field 'txtStepOne'"), R.id.txt_step_one, "field 'txtStepOne'", TextView.class);
        target.txtStepTwo = Utils.castView(Utils.findRequiredView(source, R.id.txt_step_two, "field 'txtStepTwo'"), R.id.txt_step_two, "field 'txtStepTwo'", TextView.class);
        target.txtStepThree = Utils.castView(Utils.findRequiredView(source, R.id.txt_step_three, "field 'txtStepThree'"), R.id.txt_step_three, "field 'txtStepThree'", TextView.class);
        target.txtStepFour = Utils.castView(Utils.findRequiredView(source, R.id.txt_step_four, "field 'txtStepFour'"), R.id.txt_step_four, "field 'txtStepFour'", TextView.class);
        target.tvDaysLeft = Utils.castView(Utils.findRequiredView(source, R.id.txt_days_left, "field 'tvDaysLeft'"), R.id.txt_days_left, "field 'tvDaysLeft'", TextView.class);
        target.tvProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress, "field 'tvProgress'"), R.id.txt_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_horizontal, "field 'progressBar'"), R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
        target.frAds = Utils.castView(Utils.findRequiredView(source, R.id.fr_ads, "field 'frAds'"), R.id.fr_ads, "field 'frAds'", OneBannerContainer.class);
        View view;
        // The description says "method" because this view is not stored in the activity; it only
        // routes taps to onClickView.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
        startButton = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a fast double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView();
            }
        });


        // The drawables are resolved through the view's context; Context.getDrawable requires API
        // 21 or later.
        Context context = source.getContext();
        target.icChallegenEnable = context.getDrawable(R.drawable.bg_circle_nine);
        target.icChallegen = context.getDrawable(R.drawable.bg_circle);
    }

    @Override
    public void unbind() {
        ChallengeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind hits the null check above.
        this.target = null;

        target.imgCheckOne = null;
        target.imgCheckTwo = null;
        target.imgCheckThree = null;
        target.imgCheckFour = null;
        target.txtWeekOne = null;
        target.txtWeekTwo = null;
        target.txtWeekThree = null;
        target.txtWeekFour = null;
        target.stepOne = null;
        target.stepTwo = null;
        target.stepThree = null;
        target.stepFour = null;
        target.txtStepOne = null;
        target.txtStepTwo = null;
        target.txtStepThree = null;
        target.txtStepFour = null;
        target.tvDaysLeft = null;
        target.tvProgress = null;
        target.progressBar = null;
        target.frAds = null;

        // The anonymous listener captured target in the constructor, so removing it stops the
        // button from calling into the activity after unbinding.
        startButton.setOnClickListener(null);
        startButton = null;
    }
}
