package app.base;

import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.support.baselib.LoggerSync;

import d.n.b.e.a.q;
import d.n.b.e.e.a.uj2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.multidex.MultiDexApplication;

public class AdsApplication extends MultiDexApplication {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.create(getApplicationContext());
        LoggerSync.init(this);
        uj2 ua = uj2.f();
        ua.c(this, null, AdInitListener.instance);
        // Kept in a static field, so AdInitListener can read it without a reference to the
        // application.
        appOpenManager = new AppOpenManager( this );
        // request configuration with test devices
        ArrayList<String> listDeviceTest = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("587E93B4CF0156C8852CDDCCD0BCCC36", "A9C0C11DB54F46C7F1FCABC6D5C815D6");
        listDeviceTest.clear();
        if (testDeviceIds != null) {
            listDeviceTest.addAll(testDeviceIds);
        }
        q configuration = new q(-1, -1, null, listDeviceTest, null);
        d.n.b.a.a_2.k(configuration);
        d.n.b.a.a_2.i(true);
        d.n.b.a.a_2.j(0.0F);
    }

}
