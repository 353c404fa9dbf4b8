package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.m.b.r;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment; it keeps a typed reference to its host only when the host is a BaseActivity,
 * otherwise activity stays null.
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;
    public g.a.w.a_2 disposables = new g.a.w.a_2();
    public Unbinder unbinder;
    public g.a.w.b_2 disposable;

    @Override
    public void E(Bundle savedInstanceState) {
        // marks the lifecycle callback as handled
        G = true;
    }

    public void replaceFragment(int viewId, Fragment fragment,
                                String name, boolean isAddBackStackTransaction, int animType) {


        r fm = k();
        b.m.b.a_2 fragmentTransaction = new b.m.b.a_2(fm);

        fragmentTransaction.g(viewId, fragment, null);
        if (isAddBackStackTransaction) {
            // Throws IllegalStateException when the transaction refuses back-stack entries.
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // back stack entry without a name
            fragmentTransaction.g = true;
            fragmentTransaction.i = null;
        }

        // -1 means no animation; any other value is set on the transaction.
        if (animType != -1) {
            fragmentTransaction.f = animType;
        }

        fragmentTransaction.j();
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
        // Hooks run in this order, with initViews last, and all of them run before the view is
        // returned, so none can rely on it being attached.
        bindViews(view);
        setupListeners();
        loadData();
        initViews();
        return view;
    }

    @Override
    public void L() {
        G = true;
        if (unbinder != null)
            unbinder.unbind();
        // unbinder is null when no layout was inflated through onCreateView.
        disposables.d();
    }
}
