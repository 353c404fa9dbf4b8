/*
 * Base for fragments with a ButterKnife-bound layout. It records the host when that host is a
 * BaseActivity. onCreateView inflates the layout, binds it, and runs bindViews, setupListeners,
 * loadData and initViews in that order. Note that initViews comes last here, unlike in the dialog
 * base. onDestroyView unbinds and clears disposables. replaceFragment swaps child fragments inside
 * this fragment.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    /**
     * Stays null when the host is not a BaseActivity.
     */
    public BaseActivity activity;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Unbinder unbinder;
    /**
     * Not added to disposables, so onDestroyView does not release it.
     */
    public io.reactivex.disposables.Disposable disposable;
    public io.reactivex.disposables.Disposable lastDisposable;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // marks the lifecycle callback as handled
        super.onActivityCreated(savedInstanceState);
    }

    public void replaceFragment(int viewId, Fragment fragment,
                                String name, boolean isAddBackStackTransaction, int animType) {


        // Child manager, so the container id must be inside this fragment's view.
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // The fragment is added without a tag, so it can't be found later by tag.
        fragmentTransaction.replace(viewId, fragment, null);
        if (isAddBackStackTransaction) {
            if (!fragmentTransaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // back stack entry without a name
            fragmentTransaction.addToBackStack(null);
        }

        if (animType != -1) {
            fragmentTransaction.setTransition(animType);
        }

        // Unlike the activity helper, this does not throw after state is saved; the change may
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setupListeners() {

    }

    public void loadData() {

    }

    public void bindViews(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        bindViews(view);
        setupListeners();
        loadData();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // clear() keeps the container usable when the view is created again from the back stack.
        disposables.clear();
    }
}
