/*
 * Wraps a Play Billing client in a lifecycle observer that connects on create, ends the connection
 * on destroy and re-checks purchases on resume, and exposes the results as LiveData keyed by SKU.
 * When setup succeeds it queries SKU details and owned purchases. Details flow through
 * onSkuDetailsResponse into skuDetailsLiveData. Purchases from both queryPurchases and
 * onPurchasesUpdated go through processPurchases, which checks signatures, posts per-SKU states,
 * and consumes or acknowledges them. Failed setups are retried with a doubling delay on a
 * main-thread handler. The SKU maps are filled only in the constructor, so only SKUs from the
 * in-app and subscription lists get state or details.
 */
package com.lannera.lostweigh.womenworkout.ui.iap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.iap.AcknowledgeResponseHandler;
import app.iap.BillingRefreshTask;
import app.iap.ConsumeResponseHandler;
import app.iap.SingleLiveEvent;
import app.iap.SkuIds;
import app.notify.LogUtils;
import app.util.AppSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own listener for purchase updates, connection setup and SKU detail results, so one
 * instance receives every callback from the client it builds.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {
    private static final String BILLING_MANAGER_TAG = "BillingLifecycle";

    // Sku details are re-queried when older than four hours.
    private static final long FRESH_SKU_DETAILS_INTERVAL_MILLIS = 14400000L;

    /**
     * Starting reconnection delay; retryBillingServiceConnection doubles it after each failed
     * setup, up to MAX_RETRY_TIME_MILLIS.
     */
    private static final long INITIAL_RETRY_TIME_MILLIS = 1000L;

    /**
     * Fifteen-minute cap on the retry delay: from 1000 ms the doublings run 1 s, 2 s, 4 s ... 512
     * s, then 1024 s is clamped to 900 s.
     */
    private static final long MAX_RETRY_TIME_MILLIS = 900000L;

    /**
     * Passed to AppSettings.generatePublicKey when processPurchases checks the signature of a
     * PURCHASED purchase.
     */
    private static final String BASE64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzonvz6s4qVny5qWBr79Xpi3V4Z2wHMB1gBtOrH7NdD/B8AVti+9dhNQHgCrqn3XZQVNaLawJLik9fA/6htMLUQCjW/wQLyeO1pC5PAgyME53//A7KFvTsCWy7y+NGz8m7JBEIqe3QhFKUP9dY6oQ9BjR+82kDIw0yNtd1ydCG6/GlqFP70DX4dScjTBkUoHH/cKv+8AQJ1YDpBHlwHTonkfn57dQhcClBsO2UJDuCIFtm39n83V0vfMsNgsJwdNtgdfOIOK5sB8AVnCdr+0hmtGx1hZcEHItPxLUOqZIcDh5Zk7oYuxf3O7k4ZvzFo+Wr5Q5zfLBI21LGHwBqyTQoQIDAQAB";

    public static volatile  BillingClientLifecycle instance;

    public static final List<String> subscriptionSkus = SkuIds.SUBSCRIPTION_SKUS;

    public static final List<String> inAppSkus = SkuIds.LIFETIME_SKUS;

    /**
     * Empty, so isConsumable returns false for every SKU and processPurchases always takes the
     * acknowledge branch rather than the consume branch.
     */
    public static final List<String> consumableSkus = Collections.emptyList();

    public static final List<String> allSkus = SkuIds.ALL_SKUS;

    public BillingClient billingClient;

    /**
     * One entry per SKU from the in-app and subscription lists, created by addSkuLiveData;
     * onSkuDetailsResponse posts into it and logs SKUs that have no entry.
     */
    public final Map<String, MutableLiveData<SkuDetails>> skuDetailsLiveData = new HashMap();
    /**
     * True while a flow started by launchBillingFlow awaits its onPurchasesUpdated result; resume
     * skips querying purchases while it is true.
     */
    public final MutableLiveData<Boolean> purchaseInProgress = new MutableLiveData();

    /**
     * Same keys as skuDetailsLiveData; the state setters log and ignore SKUs that are not keys
     * here.
     */
    public final Map<String, MutableLiveData<SkuState>> skuStateLiveData = new HashMap();

    public final Application application;

    /**
     * Holds purchases whose consume call has been issued, so a purchase seen again while its
     * consume is pending is not consumed a second time.
     */
    public final Set<Purchase> processingPurchases = new HashSet();

    /**
     * Delay before the next reconnection attempt; reset to the initial value on successful setup.
     */
    public long retryDelayMs = INITIAL_RETRY_TIME_MILLIS;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SingleLiveEvent<List<String>> subscriptionSkusLiveData = new SingleLiveEvent();

    public final SingleLiveEvent<List<String>> inAppSkusLiveData = new SingleLiveEvent();

    public MutableLiveData<List<Purchase>> purchasesLiveData = new MutableLiveData();
    /**
     * Becomes true on successful setup; resume queries purchases only once it is set.
     */
    public boolean billingReady = false;
    /**
     * Starts at minus the interval so the first staleness check in onActive passes: at elapsed
     * time 5000 ms, 5000 + 14400000 exceeds 14400000.
     */
    public long lastSkuDetailsQueryTime = -FRESH_SKU_DETAILS_INTERVAL_MILLIS;
    /**
     * Posted once per processPurchases call, true if any PURCHASED purchase passed the signature
     * check.
     */
    public SingleLiveEvent<Boolean> purchaseCheckedLiveData = new SingleLiveEvent();

    /**
     * Per-SKU states; SKU_STATE_PURCHASED means bought but not yet acknowledged, and the last
     * value means bought and acknowledged.
     */
    public enum SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PENDING,
        SKU_STATE_PURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    /**
     * Registers the LiveData for every SKU before any query runs, so callbacks can find their
     * entries; purchaseInProgress.setValue needs the main thread, so construct this there.
     */
    public BillingClientLifecycle(Application application) {
        this.application = application;
        addSkuLiveData(inAppSkus);
        addSkuLiveData(subscriptionSkus);
        purchaseInProgress.setValue(false);
    }

    /**
     * Builds the client with this object as purchase listener and pending purchases enabled, then
     * starts connecting; the outcome arrives in onBillingSetupFinished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(BILLING_MANAGER_TAG, "ON_CREATE");
        if(application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        if (!billingClient.isReady()) {
            Log.d(BILLING_MANAGER_TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);

        }
    }
    /**
     * Must follow create, since billingClient is only assigned there; the connection is ended only
     * if the client reports ready.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(BILLING_MANAGER_TAG, "ON_DESTROY");

        if (billingClient.isReady()) {
            Log.d(BILLING_MANAGER_TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    /**
     * On OK this resets the backoff, marks billing ready and loads details and purchases; any
     * other code schedules a retry.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(BILLING_MANAGER_TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            retryDelayMs = INITIAL_RETRY_TIME_MILLIS;
            billingReady = true;
            querySkuDetails();
            queryPurchases();
        } else {
            retryBillingServiceConnection();
        }
    }

    /**
     * Posts a BillingRefreshTask after the current delay, then doubles the delay for the next
     * failure, capped: 1000, 2000, 4000 ms and so on up to 900000.
     */
    public final void retryBillingServiceConnection() {
        mainHandler.postDelayed(new BillingRefreshTask(this), retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, MAX_RETRY_TIME_MILLIS);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Only an OK result with a list reaches processPurchases. It is passed a null skusToUpdate, so
     * SKUs missing from this list keep their state. Every path except the null-result return
     * clears purchaseInProgress.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if(billingResult == null ) {
            Log.wtf(BILLING_MANAGER_TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        Log.d(BILLING_MANAGER_TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null) {
                    Log.d(BILLING_MANAGER_TAG, "onPurchasesUpdated: null purchase list");
                    break;
                } else {
                    processPurchases(purchases, null);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
            {
                Log.i(BILLING_MANAGER_TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            }
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            {
                Log.i(BILLING_MANAGER_TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            }
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            {
                Log.e(BILLING_MANAGER_TAG, "onPurchasesUpdated: " +             "Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
            }
        }

        purchaseInProgress.postValue(false);
    }

    /**
     * Called once per querySkuDetailsAsync call, so twice per querySkuDetails: once for
     * subscriptions and once for in-app products.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(BILLING_MANAGER_TAG, "onSkuDetailsResponse: BillingClient.BillingResponseCode.OK " + debugMessage);
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(BILLING_MANAGER_TAG, "onSkuDetailsResponse: " +
                            "Found null SkuDetails. Check to see if the SKUs you requested are correctly published "
                            + "in the Google Play Console.");
                } else {
                    // Only the first returned SKU is logged.
                    LogUtils.logValues(BILLING_MANAGER_TAG, skuDetailsList.get(0).getSku());
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();
                        MutableLiveData detailsMutableLiveData = skuDetailsLiveData.get(sku);
                        // Unknown SKUs are logged rather than added, so the map's key set stays as
                        // the constructor built it.
                        if (detailsMutableLiveData != null) {
                            detailsMutableLiveData.postValue(skuDetails);
                        } else {
                            Log.e(BILLING_MANAGER_TAG, "Unknown sku: " + sku);
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(BILLING_MANAGER_TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(BILLING_MANAGER_TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(BILLING_MANAGER_TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
        // Records the time only on OK; any other code resets it to minus the interval so the next
        // active details observer re-queries. Each of the two responses overwrites it.
        lastSkuDetailsQueryTime = responseCode == BillingClient.BillingResponseCode.OK ?
                SystemClock.elapsedRealtime() : (-FRESH_SKU_DETAILS_INTERVAL_MILLIS);
    }

    /**
     * Walks each purchase and collects its known SKUs. For a PURCHASED purchase it checks the
     * signature, posts the state, then consumes or acknowledges; other states only post state.
     * After the loop, every SKU in skusToUpdate that was not collected is reset to UNPURCHASED.
     * For example, with skusToUpdate [a, b] and one purchase of a, b becomes UNPURCHASED while a
     * takes its state from the purchase.
     */
    public final void processPurchases(List<Purchase> purchasesList, final List<String> skusToUpdate) {
        Set<String> purchasedSkus = new HashSet();
        boolean anyItemPurchased = false;
        if (purchasesList != null) {
            for (Purchase purchase : purchasesList) {
                for (String sku : purchase.getSkus()) {
                    MutableLiveData<SkuState> skuStateLiveData =
                            this.skuStateLiveData.get(sku);
                    if (skuStateLiveData == null) {
                        Log.e(BILLING_MANAGER_TAG, "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
                    } else {
                        purchasedSkus.add(sku);
                    }
                }
                // Global check to make sure all purchases are signed correctly.
                // This check is best performed on your server.
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String signedData = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean signatureValid;
                    // Verification is attempted only when the JSON, key and signature are all
                    // non-empty; otherwise, or on IOException from key generation, the purchase
                    // counts as invalid.
                    if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(BASE64_ENCODED_PUBLIC_KEY)
                            && !TextUtils.isEmpty(signature)) {
                        try {
                            signatureValid = AppSettings.verify(
                                    AppSettings.generatePublicKey(BASE64_ENCODED_PUBLIC_KEY), signedData, signature);
                        } catch (IOException e) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                            signatureValid = false;
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        signatureValid = false;
                    }
                    if (!signatureValid) {
                        Log.e(BILLING_MANAGER_TAG, "Invalid signature on purchase. Check to make sure your public key is correct.");
                        // An invalid purchase is skipped entirely: no state is posted, it does not
                        // count toward anyItemPurchased, and it is neither consumed nor
                        // acknowledged.
                        continue;
                    }
                    setSkuStateFromPurchase(purchase);
                    anyItemPurchased = true;

                    // Turns true on a consumable SKU; a non-consumable SKU after a consumable one
                    // logs an error and forces it back to false.
                    boolean trackingNeeded = false;

                    for (String sku : purchase.getSkus()) {
                        if (isConsumable(sku)) {
                            trackingNeeded = true;
                        } else if (trackingNeeded) {
                            Log.e(BILLING_MANAGER_TAG,
                                    "Purchase cannot contain a mixture of consumableand non-consumable items: "
                                            + purchase.getSkus().toString());
                            trackingNeeded = false;
                            break;
                        }
                    }
                    if (trackingNeeded) {
                        // Consume the product so that it can be purchased again.
                        if (!processingPurchases.contains(purchase)) {
                            // Recorded before the async call, so rerunning processPurchases while
                            // the consume is pending does not issue another.
                            processingPurchases.add(purchase);
                            String purchasetoken = purchase.getPurchaseToken();
                            if (purchasetoken == null) {
                                // A null token throws here, which also stops processing of the
                                // purchases after this one.
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams params = ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchasetoken)
                                    .build();
                            billingClient.consumeAsync(params, new ConsumeResponseHandler(this, purchase));
                        }
                        // Client should acknowledge the product if not yet acknowledged.
                        // Once the purchase is acknowledged, client grants the entitlement
                        // to the user.
                    } else if (!purchase.isAcknowledged()) {
                        String purchasetoken = purchase.getPurchaseToken();
                        if (purchasetoken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchasetoken)
                                .build();
                        billingClient.acknowledgePurchase(params, new AcknowledgeResponseHandler(this, purchase));
                    }
                } else {
                    // Pending or unspecified purchases only get their state posted, with no
                    // signature check.
                    setSkuStateFromPurchase(purchase);
                }
            }
        } else {
            Log.d(BILLING_MANAGER_TAG, "Empty purchase list.");
        }
        // Lets a full query clear SKUs that are no longer owned; a null list, as from
        // onPurchasesUpdated, leaves other SKUs untouched.
        if (skusToUpdate != null) {
            for (String sku : skusToUpdate) {
                if (!purchasedSkus.contains(sku)) {
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED);
                }
            }
        }
        // Posted on every call, including a null purchase list, where it is false.
        purchaseCheckedLiveData.postValue(anyItemPurchased);
    }

    /**
     * Queries subscription and in-app purchases as two single-emission observables and zips them
     * into one combined list. It passes that list to processPurchases with allSkus, so every
     * unowned SKU is reset to UNPURCHASED. A failed query contributes an empty list instead of an
     * error, so zip still fires. A client that is not ready is only logged, and the queries still
     * run.
     */
    @SuppressLint("CheckResult")
    public void queryPurchases() {
        if(!billingClient.isReady()) {
            Log.e(BILLING_MANAGER_TAG, "queryPurchases: BillingClient is not ready");
        }
        Observable<List<Purchase>> subscriptionResultObservable = Observable.create(
                new ObservableOnSubscribe<List<Purchase>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<Purchase>> emitter) {
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult,
                                                             List<Purchase> purchasesList) {
                                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    Log.e(BILLING_MANAGER_TAG,
                                            "Problem getting purchases: " + billingResult.getDebugMessage());
                                    purchasesList = new ArrayList<>();
                                }
                                // Emitting once then completing is what lets zip pair this result
                                // with the in-app one.
                                emitter.onNext(purchasesList);
                                emitter.onComplete();
                            }
                        });
                    }});

        Observable<List<Purchase>> inappResulttObservable = Observable.create(
                new ObservableOnSubscribe<List<Purchase>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<Purchase>> emitter) {
                        // Query for existing in-app products.
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult,
                                                             List<Purchase> purchasesList) {
                                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    LogUtils.logValues(BILLING_MANAGER_TAG,
                                            "Problem getting purchases: " + billingResult.getDebugMessage());
                                    purchasesList = new ArrayList<>();
                                }
                                emitter.onNext(purchasesList);
                                emitter.onComplete();
                            }
                        });
                    }});

        // Subscription purchases come first in the merged list.
        BiFunction<List<Purchase>, List<Purchase>, Object>
                zipFunction = new BiFunction<List<Purchase>, List<Purchase>, Object>() {
            @Override
            public Object apply(List<Purchase> purchaseList1,
                                                List<Purchase> purchaseList2) {
                List<Purchase> purchaseList = new ArrayList<>();
                purchaseList.addAll(purchaseList1);
                purchaseList.addAll(purchaseList2);
                return purchaseList;
            }
        };

        // Work is subscribed and observed on the io scheduler, so processPurchases runs off the
        // main thread, which is why the state setters use postValue.
        Observable.zip(
                subscriptionResultObservable,
                inappResulttObservable,
                zipFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>(){

            @Override
            public void accept(Object o) {
                processPurchases((List<Purchase>) o, allSkus);
            }
        });
    }
    private boolean isConsumable(String purchasedSku) {
        return consumableSkus.contains(purchasedSku);
    }

    /**
     * Issues two detail queries, for subscriptions then in-app products, and onSkuDetailsResponse
     * on this object answers both; each SKU list is copied from the static list.
     */
    public void querySkuDetails() {
        Log.d(BILLING_MANAGER_TAG, "querySkuDetails");

        // Query for subscriptions.
        final List<String> subscriptionSkuList = new ArrayList<>(subscriptionSkus);
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setType(BillingClient.SkuType.SUBS);
        paramsBuilder.setSkusList(subscriptionSkuList);
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), this);

        // Query for one-time products.
        final List<String> inAppSkuList = new ArrayList<>(inAppSkus);
        paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setType(BillingClient.SkuType.INAPP);
        paramsBuilder.setSkusList(inAppSkuList);
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), this);
    }

    /**
     * For every known SKU in the purchase: PURCHASED becomes PURCHASED_AND_ACKNOWLEDGED or
     * PURCHASED by acknowledgement, PENDING stays PENDING, and UNSPECIFIED becomes UNPURCHASED.
     * Other values are logged and leave the state unchanged.
     */
    public final void setSkuStateFromPurchase(Purchase purchase) {
        for (String purchaseSku : purchase.getSkus()) {
            MutableLiveData<SkuState> skuStateLiveData = 
                    this.skuStateLiveData.get(purchaseSku);
            if (skuStateLiveData == null) {
                LogUtils.logValues(BILLING_MANAGER_TAG, "setSkuStateFromPurchase", "Unknown SKU " + purchaseSku
                        + ". Check to make sure SKU matches SKUS in the Play developer console.");
            } else {
                int purchaseState = purchase.getPurchaseState();
                switch (purchaseState) {
                    case Purchase.PurchaseState.PURCHASED:
                        if (purchase.isAcknowledged()) {
                            skuStateLiveData.postValue(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                        } else {
                            skuStateLiveData.postValue(SkuState.SKU_STATE_PURCHASED);
                        }
                        break;
                    case Purchase.PurchaseState.PENDING:
                        skuStateLiveData.postValue(SkuState.SKU_STATE_PENDING);
                        break;
                    case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        skuStateLiveData.postValue(SkuState.SKU_STATE_UNPURCHASED);
                        break;
                    default:
                        Log.e(BILLING_MANAGER_TAG, "Purchase in unknown state: " + purchase.getPurchaseState());
                }
            }
        }
    }

    /**
     * Creates fresh state and details LiveData for each SKU; a SKU that appears twice has its
     * earlier entries replaced.
     */
    public final void addSkuLiveData(List<String> skuList) {
        LogUtils.logValues(BILLING_MANAGER_TAG, "addSkuLiveData", skuList);
        for(String sku : skuList) {
            MutableLiveData<SkuState> skuStateLiveData = new MutableLiveData();
            MutableLiveData<SkuDetails> skuDetailsLiveData = new MutableLiveData<SkuDetails>() {
                @Override
                protected void onActive() {
                    long currentTime = SystemClock.elapsedRealtime();
                    if (currentTime - lastSkuDetailsQueryTime
                            > FRESH_SKU_DETAILS_INTERVAL_MILLIS) {
                        lastSkuDetailsQueryTime = SystemClock.elapsedRealtime();
                        querySkuDetails();
                    }
                }
            };
            this.skuStateLiveData.put(sku, skuStateLiveData);
            this.skuDetailsLiveData.put(sku, skuDetailsLiveData);
        }
    }

    public final void setSkuState(String sku, SkuState skuState) {
        // Unknown SKUs are logged and ignored; postValue lets this run from the io thread used by
        // queryPurchases.
        MutableLiveData<SkuState> skuStateLiveData = this.skuStateLiveData.get(sku);
        if (skuStateLiveData == null) {
            LogUtils.logValues(BILLING_MANAGER_TAG, "setSkuState", "Unknown SKU " + sku
                    + ". Check to make sure SKU matches SKUS in the Play developer console.");
        } else {
            skuStateLiveData.postValue(skuState);
            LogUtils.logValues(BILLING_MANAGER_TAG, "setSkuState", skuState);
        }
    }

    /**
     * Starts the purchase flow; its result arrives in onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        Log.d(BILLING_MANAGER_TAG, "launchBillingFlow: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Only an OK launch marks a purchase in progress, and setValue means this must be called
        // on the main thread; the raw response code is returned either way.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchaseInProgress.setValue(true);
        }
        return billingResult.getResponseCode();
    }

    /**
     * Once billing is ready, this re-queries purchases on every resume unless a billing flow is in
     * progress; a null flag counts as not in progress.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        Log.d(BILLING_MANAGER_TAG, "ON_RESUME");
        Boolean currentIap = purchaseInProgress.getValue();
        LogUtils.logValues(BILLING_MANAGER_TAG, "ON_RESUME", currentIap);
        if (billingReady) {
            if(currentIap == null || !currentIap) {
                LogUtils.logValues(BILLING_MANAGER_TAG, "ON_RESUME", "queryPurchases");
                queryPurchases();
            }
        }
    }

}
