/*
 * Abstract Parcelable holder of one Bundle of Open Graph values, written and read as a single
 * Bundle. Subclasses get that Bundle either from a Parcel or from a builder whose Bundle is
 * cloned.
 */
package share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareOpenGraphValueContainer<P extends ShareOpenGraphValueContainer, E extends ShareOpenGraphValueContainer.ValueContainerBuilder>
        implements Parcelable {
    public final Bundle values;

    public ShareOpenGraphValueContainer(Parcel parcel) {
        // The builder's class loader is used to unmarshal the Bundle's contents.
        values = parcel.readBundle(ValueContainerBuilder.class.getClassLoader());
    }

    public ShareOpenGraphValueContainer(ValueContainerBuilder<P, E> container) {
        // Cloning keeps later puts on the builder's Bundle from showing up here. The clone is
        // shallow, so nested objects are still shared.
        values = (Bundle) container.values.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }

    public abstract static class ValueContainerBuilder<P extends ShareOpenGraphValueContainer, E extends ValueContainerBuilder> {

        public Bundle values;

        public ValueContainerBuilder() {
            values = new Bundle();
        }
    }
}
