/*
 * Base for dialogs with a ButterKnife-bound layout. onCreateView inflates the subclass's layout.
 * onViewCreated then runs the hooks in a fixed order: initViews, setupListeners, loadData,
 * setupObservers. Subscriptions in disposables are cleared on dismiss, and the view binding is
 * released in onDestroyView.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    public Unbinder unbinder;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Must be set before onCreateDialog runs, for example in the subclass constructor, to hide the
     * title.
     */
    public boolean showTitle = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The binding is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // marks the lifecycle callback as handled
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views exist at this point, so each hook can touch bound fields. Listeners are attached
        // before data loads and observers last.
        initViews();
        setupListeners();
        loadData();
        setupObservers();
    }

    public void initViews() {

    }

    public void setupListeners() {

    }

    public void loadData() {

    }

    public void setupObservers() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called on dismiss, not on view destruction; onDestroyView() only unbinds views.
        disposables.clear();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        if (!showTitle) {
            // requestFeature must come before content is set, which holds here because the dialog
            // is still empty.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }


}
