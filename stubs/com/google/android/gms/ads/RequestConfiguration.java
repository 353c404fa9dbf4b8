// Stand-in for Google Mobile Ads' RequestConfiguration (the class R8 names d.n.b.e.a.q, which it extends).
package com.google.android.gms.ads;

import java.util.List;

import d.n.b.e.a.q;

public class RequestConfiguration extends q {
    private RequestConfiguration() {
        super(-1, -1, null, null, null);
    }

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
