/*
 * Parcelable wrapper around one tag string, built from a HashtagBuilder or read back from a
 * Parcel. Only that single string is written and read, and CREATOR lets Android rebuild instances.
 */
package share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareHashtag implements Parcelable {
    public final String tag;

    /**
     * tag is taken from the builder as it is and may be null.
     */
    public ShareHashtag(HashtagBuilder builder) {
        tag = builder.tag;
    }

    public ShareHashtag(Parcel parcel) {
        // Must read exactly the one string that writeToParcel writes, because subclasses of
        // ShareContent read more fields from the same parcel after the hashtag.
        tag = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tag);
    }

    public static final Creator<ShareHashtag> CREATOR =
            new Creator<ShareHashtag>() {
                @Override
                public ShareHashtag createFromParcel(Parcel src) {
                    return new ShareHashtag(src);
                }

                @Override
                public ShareHashtag[] newArray(int size) {
                    return new ShareHashtag[size];
                }
            };

    public static class HashtagBuilder {

        /**
         * Public and mutable, so ShareContent sets it directly before building the hashtag.
         */
        public String tag;
        public HashtagBuilder() {

        }
    }
}
