/*
 * Static, mutable holders mE, mQ and mZ, which any code may reassign.
 */
package com.core.adslib.sdk.crossads;

// Encoded values are not shipped: empty, so the cross data stays empty.
public class CrossConst {
    public static String mE = "";
    public static String mQ = "";
    public static char[] mZ = new char[6];
}
