/*
 * Base for screens. On creation it styles the system bars, gets analytics and an ad manager, and
 * applies the stored app language to the default locale and resources. onResume checks that
 * language against the current configuration again and relaunches the activity when they differ.
 * Subclasses share the fragment-replace and status-bar helpers. onDestroy releases the ButterKnife
 * binding and every Rx subscription added to disposables.
 */
package app.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public abstract class BaseActivity extends BaseAppAdsActivity {
    /**
     * Disposed in onDestroy. Per RxJava, anything added after that is disposed at once.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by subclasses. onDestroy unbinds it only when it is non-null.
     */
    public Unbinder unbinder;
    public AdManager adManager;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Black navigation bar and transparent status bar. The bar colours only show with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent flags cleared.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(Color.BLACK);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        analytics = FirebaseAnalytics.getInstance(this);
        adManager = new AdManager(this, getLifecycle());
        String lang = AppPreferences.getInstance().getLanguage();
        // The device language is considered only while first_open reads true, which is its default
        // when unset. For example, a device language "vi" is saved as the app language; any other
        // device language leaves the stored one in place.
        boolean isFirstOpen = AppPreferences.getInstance().preferences.getBoolean("first_open", true);
        if (isFirstOpen) {
            String curLang = java.util.Locale.getDefault().getLanguage();
            if (curLang.toLowerCase().contains("vi")) {
                AppPreferences.getInstance().preferences.edit().putString("language", curLang).apply();
                lang = curLang;
            }
        }
        // Subclasses calling super first get this locale before they inflate layouts, so their
        // resources resolve in it.
        Locale locale = new Locale(lang);
        // The content texts (Section.display) follow the default locale.
        Locale.setDefault(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onResume() {
        super.onResume();
        String lang = AppPreferences.getInstance().getLanguage();
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        res.updateConfiguration(conf, dm);
        // Example: stored "en" but configuration "vi". The configuration is updated, a fresh
        // instance starts with NEW_TASK|CLEAR_TOP, and this one finishes. Matching languages do
        // nothing.
        if (!locale.getLanguage().equals(conf.locale.getLanguage())) {
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
            Intent refresh = new Intent(this, this.getClass());
            refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(refresh);
            finish();
        }

    }

    /**
     * Creates the manager again, bound to this lifecycle, if the field was cleared.
     */
    public AdManager getAdManager() {
        if (adManager == null) {
            adManager = new AdManager(this, getLifecycle());
        }
        return adManager;
    }

    public void logEvent(String event) {
        analytics.logEvent(event, new Bundle());
    }


    /**
     * animation -1 means no transition; any other value goes to setTransition. commit() throws if
     * it is called after the activity's state is saved.
     */
    public void replaceFragment(Fragment fragment, int res, String tag,
                                boolean addToBackStack, int animation) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // op 1: replace the container's fragment with this one, under the given tag
        fragmentTransaction.replace(res, fragment, tag);

        if (addToBackStack) {
            // Throws rather than silently dropping the back-stack entry, for example after
            // disallowAddToBackStack.
            if (!fragmentTransaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // back stack entry without a name
            fragmentTransaction.addToBackStack(null);
        }

        if (animation != -1) {
            fragmentTransaction.setTransition(animation);
        }

        fragmentTransaction.commit();
    }

    /**
     * Clears the translucent flag again, so the colour shows even if other code set that flag.
     */
    public void setStatusBarColor(int statusBarColor) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        disposables.dispose();
    }
}
