// Stand-in for Play Billing's BillingResult (R8 name d.c.a.a.f_2, which it extends).
package com.android.billingclient.api;

import d.c.a.a.f_2;

public final class BillingResult extends f_2 {
    BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
