/*
 * Link share content that extends the ShareContent parcel format with a title, a description, an
 * image URL and a quote. The Parcel constructor and writeToParcel both handle the base fields
 * first and then these four in the same order.
 */
package share.model;

import android.net.Uri;
import android.os.Parcel;

public final class ShareLinkContent
        extends ShareContent {
    @Deprecated
    public final String contentTitle;
    @Deprecated
    public final String contentDescription;
    @Deprecated
    public final Uri imageUrl;
    public final String quote;

    public ShareLinkContent(Parcel src) {
        super(src);
        contentTitle = src.readString();
        contentDescription = src.readString();
        // The Uri class loader lets readParcelable rebuild the image URL, and a null URL that was
        // written reads back as null.
        imageUrl = src.readParcelable(Uri.class.getClassLoader());
        quote = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(contentTitle);
        out.writeString(contentDescription);
        out.writeParcelable(imageUrl, 0);
        out.writeString(quote);
    }

    /**
     * Lets Android recreate this type through the ShareLinkContent(Parcel) constructor.
     */
    public static final Creator<ShareLinkContent> CREATOR =
            new Creator<ShareLinkContent>() {
                @Override
                public ShareLinkContent createFromParcel(Parcel src) {
                    return new ShareLinkContent(src);
                }

                @Override
                public ShareLinkContent[] newArray(int size) {
                    return new ShareLinkContent[size];
                }
            };
}
