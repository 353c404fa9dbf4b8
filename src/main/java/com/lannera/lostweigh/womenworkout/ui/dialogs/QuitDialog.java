package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseDialogFragment;
import app.base.ViewModelFactory;
import app.dialog.listeners.QuitDialogReminderClickListener;
import app.run.viewmodel.RunViewModel;

/**
 * Confirmation dialog. Continue and Quit both call dismiss(), and Quit also calls quitListener.
 */
public class QuitDialog extends BaseDialogFragment {

    @BindView(R.id.btn_come_back)
    public TextView btnComeback;
    public QuitListener quitListener;

    public QuitDialog(QuitListener quitListener) {
        showTitle = false;
        this.quitListener = quitListener;
    }

    @OnClick({R.id.btn_continue, R.id.btn_quit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                dismiss();
                break;
            case R.id.btn_quit:
                dismiss();
                // quitListener may be null. Then Quit only calls dismiss() and sends no callback.
                if (quitListener != null)
                    quitListener.goBack();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quit_dialog;
    }

    @Override
    public void initViews() {
        // Obtains the activity-scoped run view model, creating it if needed
        RunViewModel runViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance()).get(RunViewModel.class);
    }

    @Override
    public void loadData() {
        // setPaintFlags replaces every paint flag, so underline becomes the only flag set.
        btnComeback.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnComeback.setOnClickListener(new QuitDialogReminderClickListener(this));
    }

    /**
     * goBack is called once per Quit press, after dismiss().
     */
    public interface QuitListener {
        void goBack();
    }
}
