/*
 * Abstract Parcelable base for share content that reads and writes six common fields in one fixed
 * order: content URL, people ids, place id, page id, ref and hashtag. Subclasses call the Parcel
 * constructor and super.writeToParcel first and then append their own fields, so this shared
 * prefix must stay in step on both sides.
 */
package share.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent<P extends ShareContent, E>
        implements Parcelable {
    public final Uri contentUrl;
    public final List<String> peopleIds;
    public final String placeId;
    public final String pageId;
    public final String ref;
    public final ShareHashtag hashtag;

    public ShareContent(Parcel src) {
        ClassLoader loader = Uri.class.getClassLoader();
        contentUrl = src.readParcelable(loader);
        List<String> peopleIds = new ArrayList<>();
        src.readStringList(peopleIds);
        // An empty list is stored as null, so a reader sees either null or a non-empty list that
        // can't be modified.
        this.peopleIds = peopleIds.size() == 0 ? null : Collections.unmodifiableList(peopleIds);
        placeId = src.readString();
        pageId = src.readString();
        ref = src.readString();
        // The hashtag is rebuilt through a builder, so hashtag is never null after reading. With
        // no hashtag in the parcel, its tag is null.
        ShareHashtag.HashtagBuilder hashtagBuilder = new ShareHashtag.HashtagBuilder();
        ShareHashtag shareHashtag = src.readParcelable(ShareHashtag.class.getClassLoader());
        if (shareHashtag != null) {
            hashtagBuilder.tag = shareHashtag.tag;
        }
        hashtag = new ShareHashtag(hashtagBuilder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(contentUrl, 0);
        out.writeStringList(peopleIds);
        out.writeString(this.placeId);
        out.writeString(this.pageId);
        out.writeString(this.ref);
        out.writeParcelable(hashtag, 0);
    }
}
