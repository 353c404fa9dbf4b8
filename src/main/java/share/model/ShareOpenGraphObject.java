/*
 * Parcelable Open Graph object whose only state is the inherited values Bundle. It is built only
 * from a Parcel, either through CREATOR or by calling the constructor directly.
 */
package share.model;

import android.os.Parcel;

public final class ShareOpenGraphObject
        extends ShareOpenGraphValueContainer {

    public ShareOpenGraphObject(Parcel src) {
        super(src);
    }

    public static final Creator<ShareOpenGraphObject> CREATOR =
            new Creator<ShareOpenGraphObject>() {
                @Override
                public ShareOpenGraphObject createFromParcel(Parcel src) {
                    return new ShareOpenGraphObject(src);
                }

                @Override
                public ShareOpenGraphObject[] newArray(int size) {
                    return new ShareOpenGraphObject[size];
                }
            };
}
