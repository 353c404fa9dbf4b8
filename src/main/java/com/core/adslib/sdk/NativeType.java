/*
 * Names three native ad kinds; no behaviour is attached to them here.
 */
package com.core.adslib.sdk;

public enum NativeType {
    NATIVE_NORMAL, NATIVE_CACHE_1, NATIVE_CACHE_2
}
