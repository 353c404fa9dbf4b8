/*
 * Share content that carries an Open Graph action, stored as a ShareOpenGraphContent, plus a
 * preview property name, both appended after the ShareContent fields in the parcel. Reading
 * rebuilds the action through an OpenGraphBuilder, so action is never null: when the parcel holds
 * no action, it wraps an empty Bundle.
 */
package share.model;

import android.os.Bundle;
import android.os.Parcel;

public final class ShareOpenGraphActionContent
        extends ShareContent {
    public final ShareOpenGraphContent action;
    public final String previewPropertyName;

    public ShareOpenGraphActionContent(Parcel src) {
        super(src);
        ShareOpenGraphContent.OpenGraphBuilder openGraphBuilder =
                new ShareOpenGraphContent.OpenGraphBuilder();
        ShareOpenGraphContent temp = src.readParcelable(ShareOpenGraphContent.class.getClassLoader());
        if (temp != null) {
            // Values come from a clone of the parsed Bundle, and the ShareOpenGraphContent
            // constructor clones the builder's Bundle again, so action holds no Bundle object in
            // common with temp.
            openGraphBuilder.values.putAll((Bundle) temp.values.clone());
            // og:type is read from the parsed values and put back under the same key. A missing
            // key yields null.
            final String type = temp.values.getString("og:type");
            openGraphBuilder.values.putString("og:type", type);
        }
        action = new ShareOpenGraphContent(openGraphBuilder);
        previewPropertyName = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the base fields and before previewPropertyName, matching the read order in
        // the constructor.
        out.writeParcelable(action, 0);
        out.writeString(previewPropertyName);
    }

    public static final Creator<ShareOpenGraphActionContent> CREATOR =
            new Creator<ShareOpenGraphActionContent>() {
                @Override
                public ShareOpenGraphActionContent createFromParcel(Parcel in) {
                    return new ShareOpenGraphActionContent(in);
                }

                @Override
                public ShareOpenGraphActionContent[] newArray(int size) {
                    return new ShareOpenGraphActionContent[size];
                }
            };
}
