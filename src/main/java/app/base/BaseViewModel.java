package app.base;

import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

public abstract class BaseViewModel extends b.p.a_2 {
    public g.a.w.a_2 disposables = new g.a.w.a_2();

    public BaseViewModel() {
        // BaseApplication's instance must already exist before any subclass is constructed.
        super(BaseApplication.getInstance());
    }

    @Override
    public void a() {
        disposables.d();
    }
}
