// Stand-in for the Facebook share SDK's ShareMedia: the Parcelable base of shared media; c holds its parameters.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareMedia implements Parcelable {
    public final Bundle c;

    protected ShareMedia(Parcel in) {
        c = in.readBundle(getClass().getClassLoader());
    }
}
