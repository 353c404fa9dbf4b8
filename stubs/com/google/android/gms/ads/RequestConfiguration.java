// Stand-in for Google Mobile Ads' RequestConfiguration (the class R8 names d.n.b.e.a.q, which it extends).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

import d.n.b.e.a.q;

public class RequestConfiguration extends q {
    private RequestConfiguration(List<String> testDeviceIds) {
        super(-1, -1, null, testDeviceIds, null);
    }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            if (testDeviceIds != null) {
                this.testDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
