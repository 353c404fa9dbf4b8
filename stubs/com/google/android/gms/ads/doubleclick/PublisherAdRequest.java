// Stand-in for Google Mobile Ads' PublisherAdRequest (the class R8 names d.n.b.e.a.v.c_2, which it extends).
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import d.n.b.e.a.v.c_2;
import d.n.b.e.e.a.rj2;

public class PublisherAdRequest extends c_2 {
    private PublisherAdRequest() {
        super(new rj2());
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
