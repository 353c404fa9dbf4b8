/*
 * Tracks the current activity through activity callbacks and the whole app through
 * ProcessLifecycleOwner, and uses both to decide when to load and show a Google Mobile Ads
 * app-open ad. On the splash screen it requests the remote config. It also runs a 50 ms countdown
 * that falls back to a Firebase fetch and then to defaults. The first of the server, Firebase or
 * timeout paths to finish runs handlerLoadOpenApp, which then tries to show the ad. When a
 * non-splash activity starts, it shows a cached ad if remote settings, purchase state, the
 * excluded-activity list and an interstitial flag allow it. Show state, timestamps and load flags
 * are static, so every instance shares them, and clearDataBeforeInitSplash resets them for a new
 * splash run.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.ConfigListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The constructor registers both lifecycle hooks, so an instance reacts as soon as it is built,
 * and each extra instance adds another set of callbacks.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Set true when the ad reports it is on screen and false on dismissal or reset; while true, no
     * second show is attempted.
     */
    private static boolean isShowingAd = false;
    public static boolean isOpenMainActity = false;
    /**
     * Set by clearDataBeforeInitSplash and cleared after the first splash onStart, so the config
     * is requested once per splash run.
     */
    private static boolean isFirstOpenSplash;

    /**
     * Volatile because the config and Firebase callbacks write these flags and each countdown tick
     * reads them.
     */
    private static volatile boolean isLoadConfigSuccess;
    private static volatile boolean isLoadFirebaseSuccess;
    /**
     * One-shot latch for handlerLoadOpenApp; only clearDataBeforeInitSplash reopens it.
     */
    private static boolean isHandlerAdsOpen;
    /**
     * Records which path ran handlerLoadOpenApp: 1 server config, 2 Firebase fetch, 0 countdown
     * timeout.
     */
    private static volatile int typeLoadApi;

    /**
     * config ads của app
     */

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds when appOpenAd was loaded; isAdCacheAvailable measures the ad's age from
     * it.
     */
    private long loadTime = 0;
    private boolean iap = false;
    private long timeLoadMyServerConfig = 0;
    private static long lastTimeShowAds = 0;
    /**
     * Start of the waiting window before the ad may show again. It is stamped on show, on
     * dismissal and on going to the background, and zeroed when the splash starts.
     */
    private static long lastTimeShowPopOpenBeta = 0;
    /**
     * Stamped whenever a config load is requested; isAllowRefeshConfig compares against it to
     * throttle reloads.
     */
    private static long lastTimeRefreshAPI = 0;


    /**
     * Subscription of the splash countdown; stopCountDown disposes it.
     */
    private Disposable disposableCountDown;

    //Các activity ko được show ads
    private List<Class> listActivityNotShowAds;
    /**
     * Last activity that started. It is cleared only when that same activity is destroyed, so it
     * can still refer to a stopped activity.
     */
    private Activity currentActivity;
    private final Application myApplication;
    private static boolean isIntertialAdsShowing = false;
    /**
     * True after the app's ON_PAUSE or ON_STOP, and false after ON_RESUME or a non-splash onStart;
     * while true, showAppOpenAdCallBack refuses to show.
     */
    private static boolean isAppHasBeenTakenToBackground = false;
    /**
     * Splash and main classes are set through the fluent setters and compared by simple name only.
     */
    private Class splashActivityStart = null;
    private Class mainActivitySkip = null;
    //variable set testing open or not
    private boolean testDevice = false;
    private MyLoadCacheListenner myLoadCacheListenner = null;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.listActivityNotShowAds = new ArrayList<>();

        this.splashActivityStart = null;
        this.mainActivitySkip = null;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * A null list from AdsTestUtils becomes an empty test-device list; the configuration is
     * applied to MobileAds globally, not just to this manager.
     */
    private void setTestDevice() {
        final List<String> testDeviceIds = new ArrayList<>();
        List<String> listTest = AdsTestUtils.getTestDevice(myApplication);
        testDeviceIds.clear();
        if (listTest != null) {
            testDeviceIds.addAll(listTest);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private void showAppOpenAdCallBack() {
        AdsTestUtils.logs(LOG_TAG, "Will show ad.");

        // A fresh callback is built on each call, but it reaches the ad only if every guard below
        // passes.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdsTestUtils.logs(LOG_TAG, "onAdDismissedFullScreenContent ");
                        // An app-open ad can be shown once, so the used ad is dropped; the
                        // dismissal time starts a new waiting window and a new ad is preloaded
                        // without showing it.
                        appOpenAd = null;
                        isShowingAd = false;
                        lastTimeShowPopOpenBeta = System.currentTimeMillis();
                        fetchAd(false);
                        // On the first dismissal with a main activity set, the main activity
                        // starts with NEW_TASK|CLEAR_TASK, replacing the current task.
                        // isOpenMainActity keeps this to once until clearDataBeforeInitSplash.
                        if (currentActivity != null && mainActivitySkip != null && !isOpenMainActity) {
                            isOpenMainActity = true;
                            Intent i = new Intent(currentActivity, mainActivitySkip);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            currentActivity.startActivity(i);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        AdsTestUtils.logs(LOG_TAG, "onAdFailedToShowFullScreenContent " + adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        isShowingAd = true;
                        AdsTestUtils.logs(LOG_TAG, "onAdShowedFullScreenContent");
                    }
                };
        // The remote delay is in seconds. For example, a delay of 30 gives 30000 ms, so an ad last
        // shown 10 s ago returns here.
        long timeDelayAppOpen = AdsTestUtils.getTimedelay_appopen_resume(AppContext.get().getContext());
        //ko hiển thị lại khi chưa hết thời gian chờ (giây) kể từ lần show trước
        if (System.currentTimeMillis() - lastTimeShowPopOpenBeta < (timeDelayAppOpen * 1000L))
            return;
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        if (isShowingAd) {
            return;
        }
        if (currentActivity == null) {
            return;
        }
        //xử lý hiển thị bật tắt ads open beta theo remote
        if (!getAllCaseShowOpenBeta()) {
            return;
        }
        //Không hiển thị ads nếu moveToBackground hoặc remote không bật isFoceShowOpenBetaByApp
        if (isAppHasBeenTakenToBackground || !AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
            AdsTestUtils.logs(LOG_TAG, "Will not show ad By App have MoveToBackground");
            return;
        }

        // Stamped before showing, so another call during the waiting window returns at the delay
        // check.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();
        if (currentActivity != null) {
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        }
    }

    /**
     * With a cache still within its expiry, the force flag decides whether to show it now;
     * otherwise a new ad is requested and nothing is shown until it loads.
     */
    public void fetchAd(boolean isShowAdforce) {
        AdsTestUtils.logs(LOG_TAG, "fetchAd" + isShowAdforce);

        if (isAdCacheAvailable()) {
            AdsTestUtils.logs(LOG_TAG, "fetchAd isAdCacheAvailable");
            if (isShowAdforce) {
                AdsTestUtils.logs(LOG_TAG, "fetchAd forceShow");
                showAppOpenAdCallBack();
            }

            return;
        }

        // A failed load is only logged, so appOpenAd stays null and the next fetchAd call requests
        // again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        AdsTestUtils.logs(LOG_TAG, "onAppOpenAdFailedToLoad " + loadAdError.getMessage() + "--" + loadAdError.getCode());

                    }

                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded");

                        // A loaded ad is shown at once only while the splash is the current
                        // activity; elsewhere it waits in the cache for a later onStart.
                        if (isSplashActivityName()) {
                            showAppOpenAdCallBack();
                        }
                    }
                };
        PublisherAdRequest request = getPublisherAdRequest();
        // Only the first entry of the configured ad unit array is used.
        String autoIdCached = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0];

        AdsTestUtils.logs(LOG_TAG, "fetchAd load");

        AppOpenAd.load(myApplication, autoIdCached, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * config interval to run progressbar
     *
     * @param progress
     */
    public void setProgressBarView(MySplashProgressListenner progress, MyFirebaseFetching fetchListenner) {
        //Card view config progress = 1 * 1000 / 50 to 100 % progress with 1s
        int timeShowSplashMin = AdsTestUtils.getSplash_delay(AppContext.get().getContext());

        if (timeShowSplashMin <= 5) {
            timeShowSplashMin = 5;
        } else if (timeShowSplashMin >= 20) {
            timeShowSplashMin = 20;
        }

        // Converts seconds to 50 ms ticks: 5 s gives 5*1000/50 = 100 ticks, and 20 s gives 400.
        int initTime = timeShowSplashMin * 1000 / 50;
        if (progress != null) {
            progress.onStartProgess(initTime);
        }

        // Both delays arrive in milliseconds and become tick counts by integer division, and the
        // Firebase tick adds to the server tick. Example: a server delay of 3000 ms gives 60, and
        // a Firebase delay of 2000 ms gives 60+40 = 100.
        long timeDelayServer = (AdsTestUtils.getTimedelay_myserver(AppContext.get().getContext()) / 50L);
        long timeDelayFireBase = timeDelayServer + (AdsTestUtils.getTimedelay_firebase(AppContext.get().getContext()) / 50L);

        // interval emits 0, 1, 2, … every 50 ms on the computation scheduler, and each value is
        // handled on the main thread.
        disposableCountDown = Observable.interval(50L, 50L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (progress != null) {
                    progress.onUpdateProgress(aLong.intValue());
                }
                // Ticks are matched by equality, so each milestone fires at most once. A milestone
                // above initTime never fires, because the countdown stops at initTime; a milestone
                // equal to initTime still fires, because these checks run before the stop.
                if (aLong.intValue() == timeDelayServer) {
                    AdsTestUtils.logs("SplashActivity", "start " + aLong.intValue() + " ,times: " + initTime);

                    //case hiện tại chưa load được config
                    if (isLoadConfigSuccess) {
                        MyTracking.logEventFirebase(MyTracking.CASE_LOAD_CONFIG_TRUE);
                    } else {
                        MyTracking.logEventFirebase(MyTracking.CASE_LOAD_CONFIG_FALSE);

                        //try to refresh firebase
                        long timeloadFirebase = System.currentTimeMillis();
                        if (fetchListenner != null) {
                            fetchListenner.onFetchingData(AppContext.get().getContext(), new MyFirebaseFetchListenner() {
                                @Override
                                public void onFetchFail() {
                                    isLoadFirebaseSuccess = false;
                                }

                                @Override
                                public void onFetchSuccess() {
                                    isLoadFirebaseSuccess = true;
                                    MyTracking.logEventFirebase(MyTracking.TIME_LOAD_FIREBASE_CONFIG, String.valueOf(System.currentTimeMillis() - timeloadFirebase));
                                    handlerLoadOpenApp(2);

                                }
                            });

                        }
                    }
                }

                // Second milestone: if neither the server config nor the Firebase fetch has
                // succeeded by now, continue with defaults as type 0.
                if (aLong.intValue() == timeDelayFireBase) {

                    if (isLoadConfigSuccess) {
                        //config server đã load xong, không cần xử lý thêm
                    } else {
                        if (isLoadFirebaseSuccess) {
                            MyTracking.logEventFirebase(MyTracking.CASE_LOAD_FIREBASE_CONFIG_TRUE);
                        } else {
                            MyTracking.logEventFirebase(MyTracking.CASE_LOAD_FIREBASE_CONFIG_FALSE);
                            // Because of the handler latch, a server or Firebase success that
                            // comes later does not run the handler a second time.
                            handlerLoadOpenApp(0);
                        }
                    }
                }

                if (aLong.intValue() == initTime) {
                    stopCountDown();
                    if (progress != null)
                        progress.onFinishProgress();

                }

            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error in the stream ends the countdown without calling onFinishProgress.
                stopCountDown();
                AdsTestUtils.logs(LOG_TAG, "Throwable");

            }
        });

    }

    /**
     * handler if AppOpen != null, On Show ads
     * <p>
     * -> check cache again aoa
     * -> if aoa ready, show ads
     */
    private boolean checkAndShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }
        if (!getAllCaseShowOpenBeta())
            return false;

        // Shows a cached ad if there is one; otherwise starts a fetch.
        showAdIfAvailable();
        return false;

    }

    /**
     * True means only that a show was attempted; the guards in showAppOpenAdCallBack can still
     * skip the actual show.
     */
    private boolean checkCacheToShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }
        if (getAllCaseShowOpenBeta()) {
            if (!isShowingAd && isAdCacheAvailable()) {
                showAppOpenAdCallBack();
                return true;
            } else return false;
        }
        return false;
    }

    /**
     * Resets only the interstitial flag; the cached app-open ad is kept.
     */
    public static void clearAllAds() {
        setIsIntertialAdsShowing(false);
    }

    //<editor-fold desc="Public Method">

    public void clearDataBeforeInitSplash() {
        isOpenMainActity = false;
        isFirstOpenSplash = true;
        isLoadConfigSuccess = false;
        isLoadFirebaseSuccess = false;
        isShowingAd = false;
        isHandlerAdsOpen = false;
        setIsShowingAd(false);
    }

    /**
     * Check all state to show Appopen
     * <p>
     *
     * @return <p>
     * true: show ads.
     * <p>
     * false: ko show
     */
    public static boolean getAllCaseShowOpenBeta() {
        if (AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 2 ||
                AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 3) {
            return true;
        }
        return false;
    }
    /**
     * The remote value counts in 10-minute units. For example, 3 means 1,800,000 ms. Because
     * lastTimeRefreshAPI starts at 0, the first check returns true.
     */
    public static boolean isAllowRefeshConfig() {
        return (System.currentTimeMillis() - lastTimeRefreshAPI) > (AdsTestUtils.getTime_reload_api(AppContext.get().getContext())*600000L);
    }

    private PublisherAdRequest getPublisherAdRequest() {
        return new PublisherAdRequest.Builder().build();
    }

    /**
     * typeFrom is 1 from the server config, 2 from Firebase and 0 from the countdown timeout.
     */
    private void handlerLoadOpenApp(int typeFrom) {

        if (isHandlerAdsOpen) {
            return;
        }
        typeLoadApi = typeFrom;
        isHandlerAdsOpen = true;
        String logData = MyTracking.LOAD_CONFIG_SUCCESS_WITH_TYPE + typeLoadApi;
        MyTracking.logEventFirebase(logData);
        if (typeLoadApi == 0) {
            // On the default path, the ismyads setting is appended to the event name.
            MyTracking.logEventFirebase(MyTracking.CASE_LOAD_CONFIG_DEFAULT_0_CHECK + AdsTestUtils.getIsmyads(AppContext.get().getContext()));
        }
        AdsTestUtils.logs("LoadConfig", logData);

        // The listener is told whether the app is currently in the background.
        if (myLoadCacheListenner != null) {
            myLoadCacheListenner.initLoadPopInApp(isAppIsInBackground());
        }
        checkAndShowOpenBeta();
    }

    /**
     * Requires currentActivity to be non-null. Matching is by simple name, so excluded classes
     * with the same name in different packages all match.
     */
    private boolean isActivityNotShowAds() {
        String nameActivity = currentActivity.getClass().getSimpleName();


        for (Class t : listActivityNotShowAds) {
            if (TextUtils.equals(nameActivity, t.getSimpleName())) {
                AdsTestUtils.logs("AppOpenAds"
                        , "isActivityNotShowAds: true");

                return true;
            }
        }
        return false;
    }

    public static boolean isAppIsInBackground() {
        return AppOpenManager.isAppHasBeenTakenToBackground;
    }

    public static boolean isIsIntertialAdsShowing() {
        return isIntertialAdsShowing;
    }

    public static boolean isIsOpenMainActity() {
        return isOpenMainActity;
    }

    public static boolean isIsShowingAd() {
        return isShowingAd;
    }

    /**
     * Check activityname is SpclassSplash name? true or false
     */
    private boolean isSplashActivityName() {

        // False whenever the current activity or the splash class is unset.
        if (currentActivity != null && splashActivityStart != null && TextUtils.equals(currentActivity.getClass().getSimpleName(), splashActivityStart.getSimpleName())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The refresh time is stamped before the null check, so the throttle applies even when no load
     * is made.
     */
    private void scheduleLoadConfig() {
        lastTimeRefreshAPI = System.currentTimeMillis();
        if (currentActivity == null) {
            return;
        }

        timeLoadMyServerConfig = System.currentTimeMillis();
        LoggerSync.loadConfig(currentActivity, new ConfigListener() {
            @Override
            public void onErrorMessage() {
                AdsTestUtils.logs("LoadConfig", "onErrorMessage");
                // An error only clears the flag; the countdown's Firebase and timeout milestones
                // then handle the fallback.
                isLoadConfigSuccess = false;
            }

            @Override
            public void onSuccessMessage() {
                AdsTestUtils.logs("LoadConfig", "onSuccessMessage");
                MyTracking.logEventFirebase(MyTracking.TIME_LOAD_SERVER_CONFIG, String.valueOf(System.currentTimeMillis() - timeLoadMyServerConfig));

                isLoadConfigSuccess = true;

                handlerLoadOpenApp(1);
            }
        });
    }

    /*=====================SetterGetter===========================*/
    public static void setIsAppHasBeenTakenToBackground(boolean isAppHasBeenTakenToBackground) {
        AppOpenManager.isAppHasBeenTakenToBackground = isAppHasBeenTakenToBackground;
    }

    public static void setIsIntertialAdsShowing(boolean isIntertialAdsShowing) {
        AppOpenManager.isIntertialAdsShowing = isIntertialAdsShowing;
    }

    public static void setIsShowingAd(boolean isShowingAd) {
        AppOpenManager.isShowingAd = isShowingAd;
    }

    public static void setLastTimeShowAds(long lastTimeShowAds) {
        AppOpenManager.lastTimeShowAds = lastTimeShowAds;
    }

    /*=====================Setter===========================*/
    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }


    /**
     * Kiểm tra ads đã load cách đây chưa quá timeDelay phút
     */
    private boolean wasLoadTimeLessThanNMinutesAgo(long timeDelay) {
        // Example: timeDelay 4 allows 240000 ms, so an ad loaded 180000 ms ago still counts as
        // available.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerMinute = 60000;
        return (dateDifference < (numMilliSecondsPerMinute * (timeDelay)));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdsTestUtils.logs(LOG_TAG, "onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

        AdsTestUtils.logs(LOG_TAG, "onActivityPaused " + activity.getLocalClassName());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdsTestUtils.logs(LOG_TAG, "onActivityResumed " + activity.getLocalClassName());


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AdsTestUtils.logs(LOG_TAG, "onActivitySaveInstanceState " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Ads are shown on the most recently started activity.
        currentActivity = activity;
        AdsTestUtils.logs(LOG_TAG, "onActivityStarted " + activity.getLocalClassName());

    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdsTestUtils.logs(LOG_TAG, "onActivityStopped " + activity.getLocalClassName());
    }

    //</editor-fold>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        System.out.println("onDestroy App");
        clearDataBeforeInitSplash();
        stopCountDown();
        clearAllAds();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground true");

        // Stamping here makes the waiting window count from when the app left the foreground; with
        // a 30 s delay, coming back after 10 s shows no ad.
        isAppHasBeenTakenToBackground = true;
        lastTimeShowPopOpenBeta = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground: Pause true");

        // Pausing already counts as background, so a show request between pause and resume is
        // refused.
        isAppHasBeenTakenToBackground = true;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground: Resume false");

        isAppHasBeenTakenToBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground false: onStart");

        if (currentActivity != null) {
            // Whether the Facebook app is installed is checked again on each foreground and
            // stored.
            boolean isFacebookAppInstalled = AdsTestUtils.isFacebookAppInstalled(currentActivity.getPackageManager());
            AdsTestUtils.setFacebookAppInstalled(currentActivity, isFacebookAppInstalled);
        }
        if (isSplashActivityName()) {
            AdsTestUtils.logs(LOG_TAG, "onStart from Splash");
            // Zeroing the window lets the splash pass the delay guard right away.
            lastTimeShowPopOpenBeta = 0;
            // The result is only logged. On this path the background flag is not reset here, so a
            // show can still be refused until ON_RESUME.
            AdsTestUtils.logs(LOG_TAG, "isCacheOpenBeta " + checkCacheToShowOpenBeta());
            if (isFirstOpenSplash) {
                // The config is requested only on the first splash start after
                // clearDataBeforeInitSplash.
                scheduleLoadConfig();
                isFirstOpenSplash = false;
            }
        } else {
            // ON_START comes before ON_RESUME, so the flag is cleared here, or the show guard
            // would still see the app as in the background.
            isAppHasBeenTakenToBackground = false;
            // The config is reloaded once the throttle interval from isAllowRefeshConfig has
            // passed.
            if(isAllowRefeshConfig())
                scheduleLoadConfig();
            if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
                return;
            }

            if (!isActivityNotShowAds()) {
                // The remote resume check must equal exactly 1, and no interstitial may be
                // showing.
                if (getAllCaseShowOpenBeta() && (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 1)) {
                    if (!isIsIntertialAdsShowing()) {
                        showAdIfAvailable();
                    }
                }
                AdsTestUtils.logs(LOG_TAG, "onStart != Splash, beta controlled, Ads showing= " + isIsIntertialAdsShowing());

            } else {
                AdsTestUtils.logs(LOG_TAG, "onStart != Splash, beta not show");
            }

        }

    }

    /**
     * Adds activities on which the app open ad is not shown
     *
     * @param listActivityNotShowAds
     */
    public AppOpenManager setListActivityNotShowAds(Class... listActivityNotShowAds) {
        if (listActivityNotShowAds == null || listActivityNotShowAds.length == 0)
            return this;

        this.listActivityNotShowAds.addAll(Arrays.asList(listActivityNotShowAds));
        return this;
    }

    public AppOpenManager setMainActivityName(Class clazz) {
        // A null class is ignored, so the class set before stays in place.
        if (clazz == null) return this;
        this.mainActivitySkip = clazz;
        return this;
    }

    public Class getMainActivitySkip() {
        return mainActivitySkip;
    }

    public AppOpenManager setMyLoadCacheListenner(MyLoadCacheListenner myLoadCacheListenner) {
        this.myLoadCacheListenner = myLoadCacheListenner;
        return this;
    }


    /*=======================Setter Getter===================*/
    public AppOpenManager setSplashActivityName(Class clazz) {
        // As with the main class, null leaves the previous splash class in place.
        if (clazz == null) return this;
        this.splashActivityStart = clazz;
        return this;
    }


    /**
     * Only stored here; test devices are applied by the private setTestDevice().
     */
    public AppOpenManager setTestDevice(boolean testDevice) {
        this.testDevice = testDevice;
        return this;
    }

    public boolean isIap() {
        return iap;
    }


    public AppOpenManager setIap(boolean iap) {
        this.iap = iap;
        return this;
    }


    /*=================AppOpenManager================*/

    /**
     * Check the condition && show AppOpen Ad on Current Actitivy
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdCacheAvailable()) {
            showAppOpenAdCallBack();

        } else {
            AdsTestUtils.logs(LOG_TAG, "Can not show ad.cause = ads showing " + isShowingAd);
            // While an ad is showing, the fetch runs without forcing. Otherwise it is forced,
            // which shows only if fetchAd finds a valid cache; a fresh load shows only on the
            // splash.
            fetchAd(!isShowingAd);
        }
    }

    /**
     * Validate ADS for Open App
     */
    public boolean isAdCacheAvailable() {
        long timeDelay = AdsTestUtils.getTimedelay_app_open_ads(AppContext.get().getContext());
        if (appOpenAd != null) {
            boolean isAvailable = wasLoadTimeLessThanNMinutesAgo(timeDelay);
            AdsTestUtils.logs(LOG_TAG, "isAdAvailable " + isAvailable);
            return isAvailable;
        } else return false;
    }

    /**
     * Disposing does not clear the field; a new setProgressBarView call replaces it with a new
     * subscription.
     */
    public void stopCountDown() {
        if (disposableCountDown != null)
            disposableCountDown.dispose();
    }

}
