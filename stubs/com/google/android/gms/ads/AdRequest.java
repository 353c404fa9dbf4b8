// Stand-in for Google Mobile Ads' AdRequest (the class R8 names d.n.b.e.a.e_2, which it extends).
package com.google.android.gms.ads;

import android.os.Bundle;

import d.n.b.e.a.e_2;
import d.n.b.e.e.a.rj2;

public class AdRequest extends e_2 {
    private AdRequest() {
        super(new rj2());
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
