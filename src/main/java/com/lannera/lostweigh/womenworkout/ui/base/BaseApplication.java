package com.lannera.lostweigh.womenworkout.ui.base;

import android.text.TextUtils;
import android.util.Log;

import app.base.AdsApplication;
import app.base.CacheLoadListener;

import com.bumptech.glide.MemoryCategory;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.support.baselib.LoggerSync;
import com.facebook.ads.AudienceNetworkAds;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;
import com.google.android.gms.ads.AdActivity;

import com.bumptech.glide.Glide;
import d.l.a.d_2;
import d.l.b.a_2$a;
import d.l.b.a_2$b;
import d.l.b.a_2$c;
import d.l.b.a_2$e;
import d.l.b.a_2$f;
import d.l.b.c0;
import d.l.b.e1;
import d.l.b.i2;
import d.l.b.j4;
import d.l.b.l0;
import d.l.b.p6;

import io.paperdb.Paper;

import java.util.ArrayList;

public class BaseApplication extends AdsApplication {
    // static property application
    public static BaseApplication instance;

    /**
     * Null until onCreate reaches its assignment below. Callers before that get null, which is
     * only logged.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            Log.e("status", "application null");
        }
        return instance;
    }

    /**
     * Creates one instance per process, lazily. The second null check inside the lock stops two
     * threads from both constructing one.
     */
    public BillingClientLifecycle getBillingClientLifecycle() {
        if (BillingClientLifecycle.instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (BillingClientLifecycle.instance == null) {
                    BillingClientLifecycle.instance = new BillingClientLifecycle(this);
                }
            }
        }
        return BillingClientLifecycle.instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate() so the flag is already in place when the base class runs its
        // own setup.
        AdsTestUtils.setIsAdsTest(false);
        super.onCreate();
        LoggerSync.e(this);
        AudienceNetworkAds.initialize(this);
        appOpenManager.setSplashActivityName(SplashActivity.class)
                .setMainActivityName(MainActivity.class)
                .setIap(false)
                .setListActivityNotShowAds(AdActivity.class)
                .setMyLoadCacheListenner(CacheLoadListener.instance);

        // raise the image cache budget to the HIGH memory category
        MemoryCategory category = MemoryCategory.HIGH;
        // A negative multiplier is rejected inside the lock, before the stored size changes.
        // Stores the rounded product and applies it immediately. With HIGH's 1.5 multiplier,
        // 1000 becomes 1500.
        Glide.get(this).setMemoryCategory(category);

        io.paperdb.Paper.init(this);
        // Assigned after Paper and Glide setup but before the Flurry block, so getInstance()
        // returns null until here.
        instance = this;
        // Stays empty. It is stored as the module list and also handed to the init task.
        ArrayList<d_2> modules = new ArrayList<>();

        //init flurry
        if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
            throw new IllegalArgumentException("API key not specified");
        }
        c0.a = getApplicationContext();
        l0.a().c = "YOUR_FLURRY_API_KEY";
        d.l.b.a_2 flurryAgentImpl = d.l.b.a_2.k();
        // The flag is set only at the end of this block, so a repeated call logs and skips the
        // whole setup.
        if (d.l.b.a_2.k.get()) {
            e1.b(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
        } else {
            e1.b(2, "FlurryAgentImpl", "Initializing Flurry SDK");
            if (d.l.b.a_2.k.get()) {
                e1.b(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
            } else {
                flurryAgentImpl.m = modules;
            }

            i2.a();
            flurryAgentImpl.e(new a_2$b(flurryAgentImpl, this, modules));

            j4 j4Instance;
            // Built once under the class lock; its fields are copied into p6 just below.
            synchronized (j4.class) {
                if (j4.a == null) {
                    j4.a = new j4();
                }
                j4Instance = j4.a;
            }

            p6 p6Instance = p6.a();
            // p6.a() can return null here, in which case all the copies are skipped.
            if (p6Instance != null) {
                p6Instance.b.j(j4Instance.h);
                p6Instance.c.j(j4Instance.i);
                p6Instance.d.j(j4Instance.f);
                p6Instance.e.j(j4Instance.g);
                p6Instance.f.j(j4Instance.l);
                p6Instance.g.j(j4Instance.d);
                p6Instance.h.j(j4Instance.e);
                p6Instance.i.j(j4Instance.k);
                p6Instance.j.j(j4Instance.b);
                p6Instance.k.j(j4Instance.j);
                p6Instance.l.j(j4Instance.c);
                p6Instance.m.j(j4Instance.m);
                p6Instance.o.j(j4Instance.n);
                p6Instance.p.j(j4Instance.o);
                p6Instance.q.j(j4Instance.p);
            }

            l0 l0Instance = l0.a();
            // Falls back to the key string assigned earlier when this field is still empty.
            if (TextUtils.isEmpty(l0Instance.b)) {
                l0Instance.b = l0Instance.c;
            }

            if (p6Instance != null) {
                p6Instance.g.m = true;
            }
            e1.a = false;
            e1.b = 5;

            flurryAgentImpl.e(new a_2$a(flurryAgentImpl, 10000L, null));
            flurryAgentImpl.e(new a_2$f(flurryAgentImpl, true, false));
            flurryAgentImpl.e(new a_2$c(flurryAgentImpl, 0, this));
            flurryAgentImpl.e(new a_2$e(flurryAgentImpl, false));

            // Set last, after every task is queued, so the check above only counts a completed
            // setup as done.
            d.l.b.a_2.k.set(true);
        }
    }
}
