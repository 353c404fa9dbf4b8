// Stand-in for the Facebook share SDK's ShareMedia: the Parcelable base of shared media; params holds its
// parameters.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareMedia implements Parcelable {
    public final Bundle params;

    protected ShareMedia(Parcel in) {
        params = in.readBundle(getClass().getClassLoader());
    }
}
