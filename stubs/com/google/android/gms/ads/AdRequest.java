// Stand-in for Google Mobile Ads' AdRequest (the class R8 names d.n.b.e.a.e_2, which it extends).
package com.google.android.gms.ads;

import android.os.Bundle;

import d.n.b.e.a.e_2;
import d.n.b.e.e.a.rj2;

public class AdRequest extends e_2 {
    private AdRequest(Bundle networkExtras) {
        super(new rj2(networkExtras));
    }

    public static final class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
