/*
 * Manages a single interstitial ad for one activity and decides whether a caller's request to show
 * it goes ahead. init creates the ad and a listener that records the showing state and show time
 * in AppOpenManager and forwards open and close events to the stored OnAdsPopupListenner. init
 * itself sends no request; loads are started through reloadAds, which the show methods call when
 * no ad is ready. Each show method first checks for a purchase, then the minimum gap since the
 * last ad, then whether an ad is loaded. If any check fails, the caller is released at once
 * through onAdsClose. Depending on a config value, an ad is either shown immediately or after a
 * loading indicator and a timed delay. The lifecycle callbacks maintain isAppInBackground, which
 * the delayed path checks before it shows the ad.
 */
package com.core.adslib.sdk;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import androidx.appcompat.app.AppCompatActivity;

public class OnePublisherIntertitialAdUtils implements LifecycleObserver {
    private AppCompatActivity activity;
    private PublisherInterstitialAd publisherInterstitialAd;
    /**
     * True after pause or destroy and false after create or resume. The delayed show paths check
     * it before calling show(), and call onAdsClose instead while it is true.
     */
    private boolean isAppInBackground = false;
    /**
     * Assigned only when an ad is actually about to be shown, or through setOnAdsListenner. When a
     * show attempt is rejected, the previous listener stays stored.
     */
    private OnAdsPopupListenner onAdsListenner;
    private String TAG = "OnePublisherInterA ";

    public OnePublisherIntertitialAdUtils(AppCompatActivity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    /**
     * Must run before any show or reload method; until then the ad field is null,
     * canShowIntertitialAd is false and reloadAds does nothing. Each call replaces the previous ad
     * and listener.
     */
    public void init(String PUBLISHER_ID) {
        if (activity==null)
            return;
        if (AdsTestUtils.isInAppPurchase(activity))
            return;
        // Clears the shared showing flag before the new ad exists, so a flag left over from an
        // earlier instance does not persist.
        AppOpenManager.setIsIntertialAdsShowing(false);

        publisherInterstitialAd = new PublisherInterstitialAd(activity);
        publisherInterstitialAd.setAdUnitId(PUBLISHER_ID);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdsTestUtils.logs(TAG,"onAdLoaded "+PUBLISHER_ID);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad: " + loadAdError.getCode() + " msg: " + loadAdError.getMessage());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsTestUtils.logs(TAG,"onAdOpened");
                AppOpenManager.setIsIntertialAdsShowing(true);
                // Recording the time at open, and again at close, means the minimum gap in
                // isAllowShowAdsInapp is measured from the later of the two events.
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                if(onAdsListenner!= null)
                    onAdsListenner.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdsTestUtils.logs(TAG,"onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The flag is reset and the timestamp updated before the caller is notified. Then
                // onAdsClose runs before onPreloadIfNeed, so the caller continues its flow before
                // any preload starts.
                AppOpenManager.setIsIntertialAdsShowing(false);
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                if(onAdsListenner!= null)
                onAdsListenner.onAdsClose();
                if(onAdsListenner!= null)
                    onAdsListenner.onPreloadIfNeed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdsTestUtils.logs(TAG,"onAdImpression");
            }
        };

        this.publisherInterstitialAd.setAdListener(adListener);
    }

    /**
     * False when init has not run, after destroy, or while the ad has not finished loading.
     */
    private boolean canShowIntertitialAd(){
        if (publisherInterstitialAd!=null)
            if (publisherInterstitialAd.isLoaded()){
                return true;
            }
        return false;
    }

    /**
     * Compares elapsed milliseconds with a delay configured in seconds. For example, with a delay
     * of 30 and a last show 20000 ms ago, 20000 > 30000 is false and showing is refused.
     */
    private boolean isAllowShowAdsInapp() {
        return System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() > AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
    }

    /**
     * Sends a request only when there is a network, no purchase, and both isLoading() and isLoaded()
     * are false. Otherwise it silently does nothing.
     */
    private void loadInterstitialAd(){
        if (activity == null)
            return;
        if(!NetworkUtil.isNetworkConnect(activity))
            return;
        if (AdsTestUtils.isInAppPurchase(activity))
            return;
        if (publisherInterstitialAd!=null)
            if (!publisherInterstitialAd.isLoading()){
                if (!publisherInterstitialAd.isLoaded()){
                    AdsTestUtils.logs(TAG,"loadInterstitialAd");
                    publisherInterstitialAd.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
                }
            }
    }

    /**
     * Shows the ad immediately when all checks pass. If the ad is not loaded, it starts a reload
     * and releases the caller straight away, so the caller never waits for the load.
     */
    public void showInterstitialAds(OnAdsPopupListenner onAdsListenner) {
        if (AdsTestUtils.isInAppPurchase(activity)){
            onAdsListenner.onAdsClose();
            return;
        }
        if (!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()){
            this.onAdsListenner = onAdsListenner;
            publisherInterstitialAd.show();
        }
        else {
            reloadAds();
            onAdsListenner.onAdsClose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy(){
        AdsTestUtils.logs(TAG,"onAdDestroy");
        // Setting the flag keeps a pending delayed show from calling show() on the field that is
        // cleared next. Clearing the field turns canShowIntertitialAd and reloadAds into no-ops.
        isAppInBackground = true;
        // After this, every show method takes its not-loaded branch until init is called again.
        publisherInterstitialAd = null;
    }

    public PublisherInterstitialAd getPublisherInterstitialAd() {
        return publisherInterstitialAd;
    }

    public boolean isAppInBackground() {
        return isAppInBackground;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate(){
        AdsTestUtils.logs(TAG,"onAdCreate");
        isAppInBackground = false;

        // Resets the shared flag on creation, so a new screen never starts with the showing state
        // left by another.
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause(){
        AdsTestUtils.logs(TAG,"onAdPause");
        isAppInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume(){
        AdsTestUtils.logs(TAG,"onAdResume");
        isAppInBackground = false;
    }

    /**
     * Combines the loaded check with the minimum-gap check but ignores the purchase state.
     */
    public boolean checkAllInAppAvaiable(){
        return canShowIntertitialAd()&&isAllowShowAdsInapp();
    }

    /**
     * Reads the purchase state, the config and the loading indicator from the context parameter
     * rather than the stored activity. When no ad is loaded, it hands the caller to
     * PreloadFacebookIntertitialsAdsUtils and does not reload this ad.
     */
    public void showAdmobBeforeFAN(OnAdsPopupListenner onAdsListenner, AppCompatActivity context) {
        if (AdsTestUtils.isInAppPurchase(context)){
            onAdsListenner.onAdsClose();
            return;
        }
        if (!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()){
            this.onAdsListenner = onAdsListenner;
            // A config value of 1 shows the ad at once; any other value shows it after a loading
            // indicator and a delay.
            if (AdsTestUtils.getIsNormalPopinapp(context)==1){
                publisherInterstitialAd.show();
                return;
            }
            else {
                if (context instanceof BaseAppAdsActivity){
                    ((BaseAppAdsActivity) context).showLoadingAds();
                }
                // This action hides the loading indicator and shows the ad. If the activity has
                // gone to the background meanwhile, the caller is released without the ad.
                Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
                    if (context instanceof BaseAppAdsActivity){
                        ((BaseAppAdsActivity) context).hideLoadingAds();
                    }
                    if (!isAppInBackground){
                        publisherInterstitialAd.show();
                    } else onAdsListenner.onAdsClose();
                }).subscribe(new Observer<Long>() {
                    Disposable openAppDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        this.openAppDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Converts the tick count to elapsed milliseconds. With a show delay of
                        // 2500, ticks give 0, 1000, 2000 and 3000, so disposal happens at about 3
                        // s. A delay of 0 or less disposes on the first tick.
                        int duration = (int) (aLong*1000);
                        if (duration >= AdsTestUtils.getAdsshow_delay(context)){
                            this.openAppDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } else {
            PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(context, onAdsListenner);
        }
    }

    /**
     * Follows the same steps as showAdmobBeforeFAN but uses the stored activity. When no ad is
     * loaded, it reloads and releases the caller instead of passing them to
     * PreloadFacebookIntertitialsAdsUtils.
     */
    public void showInterstitialAdmobAfterFAN(OnAdsPopupListenner onAdsListenner) {
        if (AdsTestUtils.isInAppPurchase(activity)){
            onAdsListenner.onAdsClose();
            return;
        }
        if (!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()){
            this.onAdsListenner = onAdsListenner;
            if (AdsTestUtils.getIsNormalPopinapp(activity)==1){
                publisherInterstitialAd.show();
                return;
            }
            else {
                if (activity instanceof BaseAppAdsActivity){
                    ((BaseAppAdsActivity) activity).showLoadingAds();
                }
                // Ends the same way as the delayed path in showAdmobBeforeFAN: the loading
                // indicator is hidden, and the ad is shown only if the activity is still in the
                // foreground.
                Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
                    if (activity instanceof BaseAppAdsActivity){
                        ((BaseAppAdsActivity) activity).hideLoadingAds();
                    }
                    if (!isAppInBackground){
                        publisherInterstitialAd.show();
                    } else onAdsListenner.onAdsClose();
                }).subscribe(new Observer<Long>() {
                    Disposable openAppDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        this.openAppDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Same timing as the other delayed path: ticks are whole seconds compared
                        // against the show delay in milliseconds.
                        int duration = (int) (aLong*1000);
                        if (duration >= AdsTestUtils.getAdsshow_delay(activity)){
                            this.openAppDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } else {
            // The reload runs before the caller is released, so a request is already under way by
            // the next show attempt.
            reloadAds();
            onAdsListenner.onAdsClose();
        }
    }

    /**
     * Calls loadInterstitialAd only while both isLoaded() and isLoading() are false.
     * loadInterstitialAd repeats that check and also checks the network and purchase state.
     */
    public void reloadAds() {
        if (publisherInterstitialAd!=null){
            if (!publisherInterstitialAd.isLoaded())
                if (!publisherInterstitialAd.isLoading()){
                    loadInterstitialAd();
                }
        }
    }

    public OnAdsPopupListenner getOnAdsListenner() {
        return onAdsListenner;
    }

    /**
     * Lets a caller receive close and preload events without going through a show method. Any show
     * that proceeds overwrites this value.
     */
    public void setOnAdsListenner(OnAdsPopupListenner onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
    }
}
