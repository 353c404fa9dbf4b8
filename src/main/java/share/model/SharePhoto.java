/*
 * Photo media for sharing, holding a bitmap, an image URL, a user-generated flag and a caption on
 * top of the ShareMedia base. writeToParcel puts the params Bundle first and then these four
 * fields, and the Parcel constructor reads the four back after super(parcel).
 */
package share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;

import com.facebook.share.model.ShareMedia;

public final class SharePhoto
        extends ShareMedia {
    public final Bitmap bitmap;
    public final Uri imageUrl;
    public final boolean userGenerated;
    public final String caption;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The fields after params must be written in the same order the constructor reads them after
        // super(parcel). Otherwise every later read shifts.
        out.writeBundle(params);
        out.writeParcelable(bitmap, 0);
        out.writeParcelable(imageUrl, 0);
        // The boolean travels as a byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        out.writeByte((byte) (userGenerated ? 1 : 0));
        out.writeString(caption);
    }

    public SharePhoto(Parcel parcel) {
        super(parcel);

        // Always read Bitmap and Uri.
        bitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
        imageUrl = parcel.readParcelable(Uri.class.getClassLoader());
        userGenerated = parcel.readByte() != 0;
        // A caption written as null reads back as null.
        caption = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a SharePhoto from a parcel through the Parcel constructor.
     */
    public static final Creator<SharePhoto> CREATOR = new Creator<SharePhoto>() {
        @Override
        public SharePhoto createFromParcel(Parcel in) {
            return new SharePhoto(in);
        }

        @Override
        public SharePhoto[] newArray(int size) {
            return new SharePhoto[size];
        }
    };
}
