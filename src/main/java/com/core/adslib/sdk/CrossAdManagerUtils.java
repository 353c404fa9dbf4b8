/*
 * Keeps one shared catalog of cross-promotion entries: it loads a stored or default response
 * through CrossUtils, then asks CrossUtils.getConfig for a fresh one, and each accepted response
 * is indexed by entity id and has its image and store URLs fetched through Glide. The placement
 * getters read slot ids from the current response (home and other banners, natives, exit, icon and
 * more-app lists) and resolve them through that index, returning null when nothing matches. get
 * and init share one lazily created instance, and a listener set with setSyncListener hears about
 * fetches that finish after it is set.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossListenner;
import com.core.adslib.sdk.crossads.CrossRespose;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public class CrossAdManagerUtils {

    /**
     * Created by whichever of get or init runs first; later calls return it and ignore their
     * context.
     */
    private static CrossAdManagerUtils instances;

    private String TAG = "CrossAd ";
    private Context context;
    /**
     * Maps entity id to entity; only ids above zero are stored, and the map is cleared and rebuilt
     * for each accepted response.
     */
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    private CrossRespose mCrossRespose = null;
    private CrossAdSyncListener syncListener;


    public interface CrossAdSyncListener {
        void onSyncSuccess();

        void onSyncFail(String msg);
    }

    public CrossAdManagerUtils(Context context) {
        this.context = context;
        // The tag gains the context's class name, so a context class named App gives "CrossAd
        // App".
        TAG = TAG + context.getClass().getSimpleName();
    }

    public static CrossAdManagerUtils get() {
        if (instances == null) {
            // Uses the application-wide context from AppContext, so callers need no Context; the
            // first call runs initData, which also starts the remote fetch.
            instances = new CrossAdManagerUtils(AppContext.get().getContext());
            instances.initData(true);
        }
        return instances;
    }

    public static CrossAdManagerUtils init(Context context) {
        if (instances == null) {
            instances = new CrossAdManagerUtils(context);
            instances.initData(true);
        }
        return instances;
    }

    /**
     * Works in two steps: a stored response with entries is indexed at once, with
     * CrossUtils.setDataDefault as the fallback when nothing usable is stored, and then, when
     * isCallService is true, a remote fetch replaces it on success.
     */
    private void initData(boolean isCallService) {
        if (context == null) return;
        if (CrossUtils.getDataInfo(context) == null || (CrossUtils.getDataInfo(context) != null && CrossUtils.getDataInfo(context).adsdata == null)) {
            // mCrossRespose takes the default response here, but the index is only filled when
            // fillCrossData runs below.
            mCrossRespose = CrossUtils.setDataDefault(context);
        }
        if (CrossUtils.getDataInfo(context) != null && CrossUtils.getDataInfo(context).adsdata != null && CrossUtils.getDataInfo(context).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(context));
            if (syncListener != null) {
                syncListener.onSyncSuccess();
            }
        }
        if (isCallService) {
            // The callback may arrive after this method returns; on error the current response and
            // index stay as they were.
            CrossUtils.getConfig(context, new CrossListenner() {
                @Override
                public void onSuccess(CrossRespose crossRespose) {
                    // The fetched response becomes current even when it has no entries, while
                    // fillCrossData ignores such a response and keeps the old index; every getter
                    // then returns null because it checks the current response's adsdata first.
                    mCrossRespose = crossRespose;
                    fillCrossData(crossRespose);
                    //update syncListener
                    if (syncListener != null) {
                        syncListener.onSyncSuccess();
                    }

                }

                @Override
                public void onError(String error) {
                    if (syncListener != null) {
                        syncListener.onSyncFail(error);
                    }
                }
            });
        }
    }


    /**
     * Accepts only a non-null response with at least one entry; anything else leaves the current
     * index untouched. Null entries are skipped, entries with id zero or below still have their
     * URLs fetched but are not indexed, and a repeated id keeps the later entry, e.g. two entries
     * with id 4 leave the second in the map.
     */
    private void fillCrossData(CrossRespose crossRespose) {
        if (crossRespose != null && crossRespose.adsdata != null && crossRespose.adsdata.size() > 0) {
            mCrossRespose = crossRespose;
            crossEntityHashMap.clear();
            ArrayList<String> listDownload = new ArrayList<>();

            for (CrossEntity adsDatum : crossRespose.adsdata) {
                if (adsDatum != null) {
                    if (adsDatum.popupUrl != null) {
                        listDownload.add(adsDatum.popupUrl);
                    }
                    if (adsDatum.nativeUrl != null) {
                        listDownload.add(adsDatum.nativeUrl);
                    }
                    if (adsDatum.storeUrl != null) {
                        listDownload.add(adsDatum.storeUrl);
                    }

                    if (adsDatum.iconUrlFull != null) {
                        listDownload.add(adsDatum.iconUrlFull);
                    }
                    if (adsDatum.iconUrl != null) {
                        listDownload.add(adsDatum.iconUrl);
                    }

                }
                if (adsDatum != null && adsDatum.id > 0) {
                    crossEntityHashMap.put(adsDatum.id, adsDatum);
                }
            }
            // All collected URLs go to Glide in one pass after the index has been rebuilt.
            downloadImageWithGlide(listDownload);
        }


    }

    /**
     * Each URL gets its own bitmap request into an empty target, so the loaded bitmap is dropped
     * at once and the only effect is the fetch Glide performs; load failures are not reported
     * anywhere.
     */
    private void downloadImageWithGlide(ArrayList<String> listDownload) {
        if (listDownload != null && listDownload.size() > 0) {

            for (String url : listDownload) {
                // Uses the context held by this instance, which is the one given to the first get
                // or init call.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                request.load(url);
                request.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        }
    }


    /**
     * Looks up the entity whose id equals the response's homeBanner; e.g. homeBanner 5 returns the
     * entry with id 5, or null if no indexed entry has that id.
     */
    public CrossEntity getCrossBannerHome() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            CrossEntity info = crossEntityHashMap.get(mCrossRespose.homeBanner);
            if (info != null) {
                return info;
            }
        }
        return null;
    }


    public CrossEntity getCrossBannerOther() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            CrossEntity info = crossEntityHashMap.get(mCrossRespose.otherBanner);
            if (info != null) {
                return info;
            }

        }
        return null;
    }


    /**
     * Only the first id in homeExit is used; a missing or empty list returns null.
     */
    public CrossEntity getCrossExitHome() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {

            ArrayList<Integer> arrayList = mCrossRespose.homeExit;
            if (arrayList != null && arrayList.size() > 0) {
                CrossEntity info = crossEntityHashMap.get(mCrossRespose.homeExit.get(0));
                if (info != null) {
                    return info;
                }

            }
        }
        return null;
    }

    public CrossEntity getCrossNativeHome() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            CrossEntity info = crossEntityHashMap.get(mCrossRespose.homeNative);
            if (info != null) {
                return info;
            }

        }
        return null;
    }

    public CrossEntity getCrossNativeOther() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            CrossEntity info = crossEntityHashMap.get(mCrossRespose.otherNative);
            if (info != null) {
                return info;
            }

        }
        return null;
    }

    /**
     * Resolves each id in homeList in order and skips ids with no indexed entry, e.g. homeList [3,
     * 7, 9] with no entry 7 gives [3, 9]; an empty result returns null rather than an empty list.
     */
    public ArrayList<CrossEntity> getCrossIconHome() {
        if (crossEntityHashMap != null && mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            ArrayList<CrossEntity> list = new ArrayList<>();
            if (mCrossRespose.homeList != null && mCrossRespose.homeList.size() > 0) {
                for (int index : mCrossRespose.homeList) {
                    CrossEntity info = crossEntityHashMap.get(index);
                    if (info != null) {
                        list.add(info);
                    }
                }
                if (list.size() > 0) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Works like getCrossIconHome but over otherList.
     */
    public ArrayList<CrossEntity> getCrossMoreApp() {
        if (mCrossRespose != null && mCrossRespose.adsdata != null && mCrossRespose.adsdata.size() > 0) {
            ArrayList<CrossEntity> list = new ArrayList<>();
            if (mCrossRespose.otherList != null && mCrossRespose.otherList.size() > 0) {
                for (int index : mCrossRespose.otherList) {
                    CrossEntity info = crossEntityHashMap.get(index);
                    if (info != null) {
                        list.add(info);
                    }
                }
                if (list.size() > 0) {
                    return list;
                }
            }
        }
        return null;
    }

    public void setSyncListener(CrossAdSyncListener syncListener) {
        this.syncListener = syncListener;
    }
}
