// Stand-in for Google Mobile Ads' LoadAdError: the error a failed load reports (here always no fill, code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
