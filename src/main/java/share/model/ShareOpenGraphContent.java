/*
 * Concrete Open Graph value container whose key-value pairs live in the inherited Bundle.
 * Instances come from a Parcel or from an OpenGraphBuilder, and CREATOR wires the Parcel path for
 * Android.
 */
package share.model;

import android.os.Parcel;

public final class ShareOpenGraphContent
        extends ShareOpenGraphValueContainer<ShareOpenGraphContent, ShareOpenGraphContent.OpenGraphBuilder> {

    public ShareOpenGraphContent(Parcel parcel) {
        // Reads the Bundle that the inherited writeToParcel wrote, so both directions stay in the
        // base class.
        super(parcel);
    }

    /**
     * Values are copied from the builder, so later builder edits don't reach this instance.
     */
    public ShareOpenGraphContent(OpenGraphBuilder builder) {
        super(builder);
    }

    public static final Creator<ShareOpenGraphContent> CREATOR =
            new Creator<ShareOpenGraphContent>() {
                @Override
                public ShareOpenGraphContent createFromParcel(Parcel source) {
                    return new ShareOpenGraphContent(source);
                }

                @Override
                public ShareOpenGraphContent[] newArray(int size) {
                    return new ShareOpenGraphContent[size];
                }
            };

    /**
     * Adds no members: callers fill the inherited values Bundle and then pass the builder to the
     * constructor.
     */
    public static final class OpenGraphBuilder
            extends ShareOpenGraphValueContainer.ValueContainerBuilder<ShareOpenGraphContent, OpenGraphBuilder> {
        public OpenGraphBuilder() {
            super();
        }
    }
}
